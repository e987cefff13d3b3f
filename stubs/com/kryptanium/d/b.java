// Stand-in for the community SDK's base library: the notification centre, an Observable a topic.
package com.kryptanium.d;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class b {

    private static final Map<String, c> topics = new HashMap<String, c>();

    private static class c extends Observable {
        void a(a notification) {
            setChanged();
            notifyObservers(notification);
        }
    }

    private static c c(String topic) {
        if (!topics.containsKey(topic)) {
            topics.put(topic, new c());
        }
        return topics.get(topic);
    }

    public static void a(Observer observer, String topic) {
        c(topic).addObserver(observer);
    }

    public static void b(a notification) {
        c(notification.a).a(notification);
    }
}
