package brareza.com.babylearning;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.e;

public class AdManager {
    private final boolean adsEnabled = true;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();

        return instance;
    }

    private static AdManager instance;
    public String appStoreUrl = "https://play.google.com/store/apps/details?id=brareza.com.babylearning";

    public void loadBannerAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().a(true).build();

        adView.loadAd(adRequest);
    }

    public void loadInterstitialAd(final InterstitialAd interstitialAd) {


        interstitialAd.setAdUnitId(BabyLearnApplication.getInstance().getString(R.string.ad_mob_Full_screen));
        AdRequest adRequest = new AdRequest.Builder().a(true).build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {

                if (interstitialAd.a()) {

                    interstitialAd.show();
                }
            }
        });
    }

    public void trackEvent(String text, final String text1, final int value) {
        BabyLearnApplication.getInstance().getTracker().send(new e.b(text, text1, value).a());
    }

    public void trackEvent(String text, final String text1) {
        trackEvent(text, text1, 3);
    }

}
