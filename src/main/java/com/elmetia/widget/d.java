/*
 * A frame that holds one notice view at a time: a(context, controller, ...) swaps in the
 * controller's view, a(context) empties the frame, and b() returns the frame for the caller to
 * place.
 */
package com.elmetia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elmetia.c.l;

/** The notice window. */
public class d {

    private final FrameLayout frame;

    public d(Context context) {
        frame = new FrameLayout(context);
    }

    public void a(Context context, l controller, Object unused1, Object unused2) {
        frame.removeAllViews();
        frame.addView(controller.a());
    }

    public View b() {
        return frame;
    }

    public void a(Context context) {
        frame.removeAllViews();
    }
}
