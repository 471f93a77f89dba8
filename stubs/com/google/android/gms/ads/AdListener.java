/*
 * Stand-in for Google's ad SDK listener, which is not served here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
