/*
 * A full-screen dialog without a title bar; a(Context) dismisses it only while it shows, so a
 * repeated call does nothing.
 */
package com.elmetia.notice;

import android.app.Dialog;
import android.content.Context;

import com.elmetia.widget.d;

/** The full-screen dialog of the notice window. */
public class a extends Dialog {

    public a(Context context, d window) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    public void a(Context context) {
        if (isShowing()) {
            dismiss();
        }
    }
}
