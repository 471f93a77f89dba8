/*
 * Wraps ad loading and analytics event sending behind one shared instance that is created on first
 * use. Banner and interstitial requests are both built with the child-directed flag set. An
 * interstitial is shown by its own listener as soon as it finishes loading, so callers only pass
 * in the view or ad object. Events go to the tracker held by the application object.
 */
package brareza.com.babylearning;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;

public class AdManager {
    private final boolean adsEnabled = true;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();

        return instance;
    }

    private static AdManager instance;
    public String appStoreUrl = "https://play.google.com/store/apps/details?id=brareza.com.babylearning";

    public void loadBannerAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

        adView.loadAd(adRequest);
    }

    public void loadInterstitialAd(final InterstitialAd interstitialAd) {


        interstitialAd.setAdUnitId(BabyLearnApplication.getInstance().getString(R.string.ad_mob_Full_screen));
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        interstitialAd.loadAd(adRequest);
        // The listener shows the ad from onAdLoaded, so it appears as soon as loading completes,
        // and the isLoaded check guards the show call.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();
                }
            }
        });
    }

    public void trackEvent(String category, final String action, final int value) {
        BabyLearnApplication.getInstance().getTracker().send(new HitBuilders.EventBuilder(category, action).setValue(value).build());
    }

    /**
     * Delegates with a fixed value of 3, so trackEvent("menu", "open") sends the same hit as
     * trackEvent("menu", "open", 3).
     */
    public void trackEvent(String category, final String action) {
        trackEvent(category, action, 3);
    }

}
