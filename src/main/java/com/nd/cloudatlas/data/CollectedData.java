/*
 * Buffers analytics events in the order they are added. getEvents returns the backing list itself,
 * so a caller that changes that list changes this object's contents.
 */
package com.nd.cloudatlas.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The analytics events collected since the last upload.
 */
public class CollectedData {
    private final List<Event> mEvents = new ArrayList<>();

    public static class Event {
        public final String id;
        public final long time;
        public final Map<String, String> params;

        public Event(String id, long time, Map<String, String> params) {
            this.id = id;
            this.time = time;
            // A null params map becomes an empty map, so readers can iterate params with no null
            // check.
            this.params = params == null ? new HashMap<String, String>() : params;
        }
    }

    public void addEvent(Event event) {
        mEvents.add(event);
    }

    public List<Event> getEvents() {
        return mEvents;
    }
}
