/*
 * Publishes the running Application through a static instance set in onCreate, and lazily builds
 * one Tracker that all screens share; getTracker is synchronized so concurrent first calls create
 * only one.
 */
package brareza.com.babylearning;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class BabyLearnApplication extends Application {

    private static BabyLearnApplication instance;
    private Tracker tracker;

    public static BabyLearnApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public synchronized Tracker getTracker() {
        if (tracker == null)
            tracker = new Tracker();

        return tracker;
    }
}
