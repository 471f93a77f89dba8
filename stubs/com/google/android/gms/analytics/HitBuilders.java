/*
 * Stand-in for Google's analytics hit builders, which are not served here: ScreenViewBuilder builds
 * a screen view, EventBuilder an event.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    static class HitBuilder {
        final Map<String, String> hit = new HashMap<>();

        /**
         * Keys here are plain words, unlike the SDK, whose hit maps use Measurement Protocol
         * parameter names.
         */
        HitBuilder(String type) {
            hit.put("type", type);
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder {
        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder(String category, String action) {
            super("event");
            hit.put("category", category);
            hit.put("action", action);
        }

        public EventBuilder setValue(long value) {
            hit.put("value", String.valueOf(value));
            return this;
        }
    }
}
