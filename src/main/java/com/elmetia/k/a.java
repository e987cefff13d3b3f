package com.elmetia.k;

/** A notice: a is its id, b its title, c its text. */
public class a {

    public final String a;

    public final String b;

    public final String c;

    public a(String id, String title, String text) {
        this.a = id;
        this.b = title;
        this.c = text;
    }
}
