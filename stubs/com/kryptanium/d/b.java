// Stand-in for the community SDK's base library: the notification centre, an Observable a topic.
package com.kryptanium.d;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class b {

    private static final Map<String, c> a_2 = new HashMap<String, c>();

    private static class c extends Observable {
        void a(a notification) {
            setChanged();
            notifyObservers(notification);
        }
    }

    private static c c(String topic) {
        if (!a_2.containsKey(topic)) {
            a_2.put(topic, new c());
        }
        return a_2.get(topic);
    }

    public static void a(Observer observer, String topic) {
        c(topic).addObserver(observer);
    }

    public static void b(a notification) {
        c(notification.a).a(notification);
    }
}
