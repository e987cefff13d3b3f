package com.welrivel.crossyroad.telecom;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
