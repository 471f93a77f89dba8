/*
 * Shows fruits or vegetables one per page in a swipeable pager, choosing the list from the
 * "fromClass" intent extra and opening at the "position" extra. The chosen items list backs both
 * the pager adapter and the page listener, so a page index maps to the same item in both. Each
 * selected page logs an event, plays that item's audio and becomes currentPosition. The back and
 * forward buttons step from currentPosition, and the play button runs a Timer-driven slideshow
 * that advances the pager through a main-thread Handler until the last page. Stopping the activity
 * halts a running slideshow.
 */
package brareza.com.babylearning.fruitsVegitables;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import brareza.com.babylearning.AdManager;
import brareza.com.babylearning.BabyLearnApplication;
import brareza.com.babylearning.R;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

public class FruitsVegitableAct extends FragmentActivity implements View.OnClickListener {

    private ViewPager   viewPager;
    private boolean     autoAdvance                     = true;
    /**
     * currentPosition mirrors the pager's selected page, and the buttons and the slideshow compute
     * the next page from it instead of asking the ViewPager.
     */
    private int         startPosition, currentPosition;
    private AdView      adView;
    private LearningItem catalog;
    private boolean     adFree;
    private ImageView   backButton, forwardButton, playButton;
    private String      screenName                      = "FruitsVegitableDetailPage";
    private ArrayList <LearningItem> items;
    private String fromClass = "";

    public FruitsVegitableAct() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adFree = AppHelper.getInstance().isPremiumUser();

        if (adFree) {
            setContentView(R.layout.act_abcd_no_add);
        } else {
            setContentView(R.layout.act_abcd);
            // Look up the AdView as a resource and load a request.
            adView = (AdView) findViewById(R.id.adView);
            AdManager.getInstance().loadBannerAd(adView);
        }

        catalog = new LearningItem();

        // The extra must be present: "vegitable", compared ignoring case, selects the vegetable
        // list and screen name, and any other value selects fruits.
        fromClass     = getIntent().getStringExtra("fromClass");
        // Defaults to 0 when absent, and it must be a valid index into the chosen list because it
        // goes straight into items.get().
        startPosition = getIntent().getIntExtra("position", 0);
        currentPosition = startPosition;

        items = new ArrayList <>();
        items = (fromClass.equalsIgnoreCase("vegitable")) ? catalog.getVegetables() : catalog.getFruits();
        screenName = (fromClass.equalsIgnoreCase("vegitable")) ? "Vegitables Page " : "Fruit Page";

        forwardButton = (ImageView) findViewById(R.id.forwardIv);
        backButton    = (ImageView) findViewById(R.id.backwordIv);
        playButton    = (ImageView) findViewById(R.id.playIv);

        forwardButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.mainVF);
        viewPager.setAdapter(new FruitsPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(startPosition);
        // The page listener is only added below, after setCurrentItem, so the opening item's sound
        // is played here directly.
        AppHelper.getInstance().playSound(items.get(startPosition).audioPath);
        // Every position reported through onPageSelected() is tracked, plays that item's sound and becomes
        // currentPosition.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AdManager.getInstance().trackEvent(screenName, "pos : " + position);
                AppHelper.getInstance().playSound(items.get(position).audioPath);
                currentPosition = position;
                // For non-premium users, selecting index 8 creates a fresh interstitial and hands
                // it to AdManager to load, on every visit to that page.
                if (position == 8 && (!adFree)) {
                    final InterstitialAd mInterstitialAd = new InterstitialAd(FruitsVegitableAct.this);
                    AdManager.getInstance().loadInterstitialAd(mInterstitialAd);
                }

            }
        });


    }

    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment the fragment manager
     * does not already hold.
     */
    public class FruitsPagerAdapter extends FragmentPagerAdapter {

        public FruitsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ItemDetailFragment.newInstance(items.get(position) , fromClass );
        }

        @Override
        public int getCount() {
            return items.size();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backwordIv: {
                // Ignored on the first page; otherwise the pager moves back one and onPageSelected
                // updates currentPosition and plays the sound.
                if (0 != currentPosition) {
                    viewPager.setCurrentItem(currentPosition - 1);
                }
            }

            break;

            case R.id.forwardIv: {
                // Moves forward while currentPosition differs from the item count, and the new
                // page is applied through onPageSelected.
                if (items.size() != currentPosition) {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
            }

            break;

            case R.id.playIv:
                if (!isPlaying) {
                    isPlaying = true;
                    playButton.setImageResource(R.mipmap.pause);
                    startSlideshow();

                } else {
                    isPlaying = false;
                    playButton.setImageResource(R.mipmap.play);
                    // Both steps are needed: cancelling the timer stops future ticks, while
                    // removeCallbacks drops a tick already posted but not yet run.
                    handler.removeCallbacks(slideRunnable);
                    slideTimer.cancel();
                }
                break;

        }
    }

    Handler                   handler;
    Runnable                  slideRunnable;
    Timer                     slideTimer;
    private boolean           isPlaying;
    /**
     * The first tick comes 500 ms after play is pressed, then one every 3000 ms.
     */
    final long                delayMillis  = 500;
    final long                periodMillis = 3000;

    private void startSlideshow() {
        // Created on the main thread, so posted runnables run where the ViewPager may be changed;
        // the TimerTask runs on the Timer's own thread and only posts.
        handler = new Handler();
        slideRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(screenName, "inside run");
                // Advances unless on the last index; with 10 items at position 8 it moves to 9,
                // and on the next tick 10 equals 9 + 1, so it stops.
                if (items.size() != currentPosition + 1) {
                    viewPager.setCurrentItem(currentPosition + 1);
                } else {
                    playButton.setImageResource(R.mipmap.play);
                    isPlaying = false;
                    slideTimer.cancel();
                }
            }
        };

        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        }, delayMillis, periodMillis);
    }

    @Override
    protected void onStart() {

        // Send a screen view.
        BabyLearnApplication.getInstance().getTracker().setScreenName("Screen Name" + screenName);
        BabyLearnApplication.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().build());

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // handler is non-null once a slideshow has been started, and cancelling an already
        // cancelled Timer has no effect.
        if (handler != null) {
            handler.removeCallbacks(slideRunnable);
            slideTimer.cancel();
            playButton.setImageResource(R.mipmap.play);
            isPlaying = false;
        }
    }

}
