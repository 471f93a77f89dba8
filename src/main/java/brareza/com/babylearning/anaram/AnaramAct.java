/*
 * Shows a full-screen pager of learning items and plays each item's audio when its page is
 * selected. There is one page per entry of the string list in the launching intent, and the pager
 * opens at the intent's position. Page content and sound come from pageItems() at the same index.
 * After onCreate, only the page-change listener updates currentPosition, and the forward, back and
 * play buttons and the slideshow all move the pager relative to it. Pressing play starts a Timer
 * whose background ticks post a runnable to a main-thread Handler; a second press or onStop
 * cancels both.
 */
package brareza.com.babylearning.anaram;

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
import brareza.com.babylearning.abcd.AlphaDetailFragment;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

public class AnaramAct extends FragmentActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private LearningItem dataSource;
    /**
     * Labels from the launching intent. Their count sets the number of pages, so this list and
     * pageItems() must line up index for index.
     */
    public ArrayList<String> alphaList;
    private int startPosition;
    /**
     * Index of the page last selected. onCreate sets it, then onPageSelected keeps it current, and
     * the buttons and slideshow read it.
     */
    private int currentPosition;
    private boolean isAdFree;
    private boolean active = true;
    private AdView adView;
    private String fromClass = "";
    protected String logTag = "AnaramDetailPage";

    /**
     * Slideshow timing in milliseconds: the first advance comes 1 s after play is pressed, then
     * one every 4 s.
     */
    final long initialDelay = 1000;
    final long period = 4000;

    private boolean isPlaying;

    private ImageView forwardButton, backwardButton, playButton;

    /**
     * Each call makes a fresh Handler, runnable and Timer. The Handler is created here on the main
     * thread, so the runnable posted from the timer's worker thread changes views on the UI
     * thread. Example: with 5 labels and currentPosition 3, a tick moves to page 4; the next tick
     * sees 5 == 4 + 1, resets the icon and cancels the timer.
     */
    private void startSlideshow() {

        handler = new Handler();
        slideRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(logTag, "inside run");
                if (alphaList.size() != (currentPosition + 1)) {
                    // setCurrentItem fires onPageSelected, which stores the new index and plays
                    // that page's sound, so the next tick advances from there.
                    viewPager.setCurrentItem(currentPosition + 1);

                } else {
                    playButton.setImageResource(R.mipmap.play);
                    isPlaying = false;
                    timer.cancel();
                }
            }
        };

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        }, initialDelay, period);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forwardIv:
                if (alphaList.size() != currentPosition) {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
                break;

            case R.id.backwordIv:
                // Back is ignored on the first page, so the index never goes below zero.
                if (currentPosition != 0) {
                    viewPager.setCurrentItem(currentPosition - 1);
                }
                break;

            case R.id.playIv:
                // Play toggles. The first press shows the pause icon and starts the slideshow. The
                // second press removes any runnable already posted, which would otherwise still
                // advance one page, and then cancels the timer.
                if (!isPlaying) {
                    isPlaying = true;
                    playButton.setImageResource(R.mipmap.pause);
                    startSlideshow();
                } else {
                    isPlaying = false;
                    playButton.setImageResource(R.mipmap.play);
                    handler.removeCallbacks(slideRunnable);
                    timer.cancel();
                }
                break;
        }
    }

    /**
     * Slideshow state stays null until play is first pressed; onStop treats a non-null handler as
     * the sign that a slideshow was started.
     */
    Timer timer;
    Runnable slideRunnable;
    Handler handler;

    // The items that the pages show and sound; AbcdAct pages through the alphabet instead.
    protected ArrayList<LearningItem> pageItems() {
        return dataSource.getHindiAlphabets();
    }

    /**
     * Builds each page's fragment from pageItems() at the same position, tagged with the fromClass
     * extra, while the page count comes from alphaList.
     */
    public class AnaramPagerAdapter extends FragmentPagerAdapter {

        public AnaramPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return AlphaDetailFragment.newInstance(pageItems().get(position), fromClass);
        }

        @Override
        public int getCount() {
            return alphaList.size();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Premium status picks the layout. Only the ad layout's adView is looked up, so adView
        // stays null for premium users and the lifecycle methods check for that.
        isAdFree = AppHelper.getInstance().isPremiumUser();
        if (isAdFree) {
            setContentView(R.layout.act_abcd_no_add);
        } else {
            setContentView(R.layout.act_abcd);
            adView = (AdView) findViewById(R.id.adView);
            AdManager.getInstance().loadBannerAd(adView);
        }

        dataSource = new LearningItem();
        alphaList = new ArrayList<>();
        // The empty list is replaced by the intent's list, whose order must match pageItems().
        alphaList = getIntent().getStringArrayListExtra("alphaList");
        startPosition = getIntent().getIntExtra("position", 0);
        fromClass = getIntent().getStringExtra("fromClass");

        forwardButton = (ImageView) findViewById(R.id.forwardIv);
        backwardButton = (ImageView) findViewById(R.id.backwordIv);
        playButton = (ImageView) findViewById(R.id.playIv);

        forwardButton.setOnClickListener(this);
        backwardButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.mainVF);
        viewPager.setAdapter(new AnaramPagerAdapter(getSupportFragmentManager()));
        // The start page is set before the listener is attached, so onPageSelected does not run
        // for it; that is why currentPosition and the first sound are set by hand here.
        viewPager.setCurrentItem(startPosition);
        currentPosition = startPosition;
        AppHelper.getInstance().playSound(pageItems().get(startPosition).audioPath);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection is logged with its index, the item's sound is played, and the
                // index is stored for the buttons and slideshow.
                AdManager.getInstance().trackEvent(logTag, "pos : " + position);
                AppHelper.getInstance().playSound(pageItems().get(position).audioPath);
                currentPosition = position;
                // When a non-premium user reaches index 6, a new interstitial is created and
                // passed to AdManager to load; each later visit to index 6 creates another.
                if (position == 6 && !isAdFree) {
                    InterstitialAd mInterstitialAd = new InterstitialAd(AnaramAct.this);
                    AdManager.getInstance().loadInterstitialAd(mInterstitialAd);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        // A screen view named from logTag is sent each time the activity becomes visible.
        BabyLearnApplication.getInstance().getTracker().setScreenName("Screen Name" + logTag);
        BabyLearnApplication.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().build());
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // If a slideshow ever ran, its runnable and timer are stopped and the play icon reset, so
        // the screen comes back paused. Calling cancel on a Timer that is already cancelled has no
        // effect.
        if (handler != null) {
            handler.removeCallbacks(slideRunnable);
            timer.cancel();
            playButton.setImageResource(R.mipmap.play);
            isPlaying = false;
        }
    }
}
