package com.elmetia.notice;

import com.elmetia.open.KTAccountManager;

/** The settings of one notice: a close button shown, b listener, c dialog, d, e type. */
public class c {

    public boolean a;

    public KTAccountManager.KTLoginListener b;

    public a c;

    public boolean d;

    public int e;
}
