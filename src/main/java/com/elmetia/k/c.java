package com.elmetia.k;

public class c {

    /** Whether the portal has the feature on; on until the portal's answer turns it off. */
    public static boolean enabled = true;

    public static boolean a() {
        return enabled;
    }
}
