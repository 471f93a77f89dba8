/*
 * Stand-in for Google's analytics hit builders, which are not served here: c builds a screen view,
 * b an event.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class e {

    static class Builder {
        final Map<String, String> hit = new HashMap<>();

        Builder(String type) {
            hit.put("type", type);
        }

        /** builds the hit */
        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }

    public static class c extends Builder {
        public c() {
            super("screenview");
        }
    }

    public static class b extends Builder {
        public b(String category, String action, long value) {
            super("event");
            hit.put("category", category);
            hit.put("action", action);
            hit.put("value", String.valueOf(value));
        }
    }
}
