/*
 * Groups string keys in nested holder classes: Prop for package and class name properties, Event
 * for page-view enter and leave event ids.
 */
package com.nd.cloudatlas.utils;

import com.nd.sdp.imapp.fix.Hack;

public class Key {

    public static class Prop {
        public static final String PACKAGE_NAME = "package_name";
        public static final String CLASS_NAME = "class_name";

        /**
         * Each constructor in this file holds only a guarded statement that never runs, because
         * Boolean.FALSE unboxes to false.
         */
        public Prop() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    public static class Event {
        public static final String CA_PAGEVIEW_ENTER = "ca_pageview_enter";
        public static final String CA_PAGEVIEW_LEAVE = "ca_pageview_leave";

        public Event() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    public Key() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
