package com.elmetia.q;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** The read notices. */
public class a {

    private static a b_2;

    private final Set<String> a_2 = new HashSet<String>();

    public static a a() {
        if (b_2 == null) {
            b_2 = new a();
        }
        return b_2;
    }

    public void a(com.elmetia.k.a notice) {
        com.elmetia.core.a.f_2.remove(notice);
        a_2.add(notice.id);
    }

    public void c() {
        com.elmetia.core.b.a().getSharedPreferences("elmetia_notice", Context.MODE_PRIVATE)
                .edit().putStringSet("read", new HashSet<String>(a_2)).apply();
    }
}
