// Stand-in for the community SDK's base library: a notification, a is its topic.
package com.kryptanium.d;

public class a {

    public final String a;

    public a(String topic) {
        this.a = topic;
    }
}
