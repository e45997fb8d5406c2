// Stand-in for the Kochava tracker's Events: events go nowhere.
package com.kochava.tracker.events;

public class Events {
    private static final Events INSTANCE = new Events();

    public static Events getInstance() {
        return INSTANCE;
    }

    public void send(String eventName) {
    }
}
