package com.elmetia.core;

import android.app.Activity;
import android.content.Context;

public class b {

    private static Activity a_2;

    /** The current activity. */
    public static Context a() {
        return a_2;
    }

    public static void a(Activity activity) {
        a_2 = activity;
        com.kryptanium.d.b.b(new com.kryptanium.d.a("elmetia.notification.core.activity.resume"));
    }

    /** Called once a notification has closed the notice window: runs the newest deferred task. */
    public static void f() {
        if (a.g_2.size() > 0) {
            a.c().a(a.g_2.get(a.g_2.size() - 1));
        }
    }
}
