/*
 * Stand-in for Google's analytics tracker, which is not served here: a hit it sends is logged with
 * the screen name.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;
    private boolean advertisingIdCollection;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /**
     * Only logs; the SDK queues the hit for upload.
     */
    public void send(Map<String, String> hit) {
        Log.i("Tracker", "hit " + hit + " screen: " + screenName + ", advertising id: " + advertisingIdCollection);
    }
}
