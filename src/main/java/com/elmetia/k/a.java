/*
 * A notice with a fixed id, title and text; q.a records the id once the notice is read.
 */
package com.elmetia.k;

/** A notice. */
public class a {

    public final String id;

    public final String title;

    public final String text;

    public a(String id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }
}
