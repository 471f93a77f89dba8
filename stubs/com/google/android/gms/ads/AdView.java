/*
 * Stand-in for Google's ad SDK banner view, which is not served here. Ad services are not rebuilt:
 * a loaded banner is a plain grey strip, and what it loads and does is logged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only paints the view grey and logs; the SDK fetches an ad from the network.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
        Log.i("Ads", "banner loaded, child directed: " + adRequest.childDirected);
    }

    public void resume() {
        Log.i("Ads", "banner resumed");
    }

    public void pause() {
        Log.i("Ads", "banner paused");
    }

    public void destroy() {
        Log.i("Ads", "banner destroyed");
    }
}
