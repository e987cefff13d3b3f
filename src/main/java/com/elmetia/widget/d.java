package com.elmetia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elmetia.c.l;

/** The notice window. */
public class d {

    private final FrameLayout a_2;

    public d(Context context) {
        a_2 = new FrameLayout(context);
    }

    public void a(Context context, l controller, Object unused1, Object unused2) {
        a_2.removeAllViews();
        a_2.addView(controller.a());
    }

    public View b() {
        return a_2;
    }

    public void a(Context context) {
        a_2.removeAllViews();
    }
}
