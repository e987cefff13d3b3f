/*
 * A lazy singleton of read notice ids. a(notice) removes the notice from core.a's queue and keeps
 * its id, and c() writes every kept id as the "read" string set in the "elmetia_notice"
 * preferences, reached through core.b's current activity, which must already be set.
 */
package com.elmetia.q;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** The read notices. */
public class a {

    private static a instance;

    private final Set<String> readIds = new HashSet<String>();

    public static a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(com.elmetia.k.a notice) {
        com.elmetia.core.a.notices.remove(notice);
        readIds.add(notice.id);
    }

    public void c() {
        // A copy is stored so that later additions to readIds never change the set that
        // SharedPreferences holds.
        com.elmetia.core.b.a().getSharedPreferences("elmetia_notice", Context.MODE_PRIVATE)
                .edit().putStringSet("read", new HashSet<String>(readIds)).apply();
    }
}
