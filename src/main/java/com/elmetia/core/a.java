package com.elmetia.core;

import java.util.ArrayList;
import java.util.List;

public class a {

    /** The queued notices, newest last. */
    public static List<com.elmetia.k.a> f_2 = new ArrayList<com.elmetia.k.a>();

    /** Tasks deferred while a notice shows. */
    public static List<Runnable> g_2 = new ArrayList<Runnable>();

    private static a h_2;

    public static a c() {
        if (h_2 == null) {
            h_2 = new a();
        }
        return h_2;
    }

    public void a(Runnable task) {
        task.run();
    }
}
