package com.elmetia.notice;

import com.elmetia.open.KTAccountManager;

/** The settings of one notice window. */
public class c {

    public boolean hasCloseButton;

    public KTAccountManager.KTLoginListener listener;

    public a dialog;

    public boolean d;

    public int type;
}
