package com.elmetia.core;

import android.app.Activity;
import android.content.Context;

public class b {

    private static Activity currentActivity;

    /** The current activity. */
    public static Context a() {
        return currentActivity;
    }

    public static void a(Activity activity) {
        currentActivity = activity;
        com.kryptanium.d.b.b(new com.kryptanium.d.a("elmetia.notification.core.activity.resume"));
    }

    /** Called once a notification has closed the notice window: runs the newest deferred task. */
    public static void f() {
        if (a.deferredTasks.size() > 0) {
            a.c().a(a.deferredTasks.get(a.deferredTasks.size() - 1));
        }
    }
}
