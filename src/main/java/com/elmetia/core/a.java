package com.elmetia.core;

import java.util.ArrayList;
import java.util.List;

public class a {

    /** The queued notices, newest last. */
    public static List<com.elmetia.k.a> notices = new ArrayList<com.elmetia.k.a>();

    /** Tasks deferred while a notice shows. */
    public static List<Runnable> deferredTasks = new ArrayList<Runnable>();

    private static a instance;

    public static a c() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(Runnable task) {
        task.run();
    }
}
