/*
 * Shows animals full-screen, one AnimalDetailFragment per page, and plays each animal's audio when
 * its page is selected. The pager starts at the index from the launching intent. The page count
 * comes from the intent's string list, while content and sound come from LearningItem.getAnimals()
 * at the same index. The listener keeps currentPosition current for the forward, back and play
 * buttons. Play runs a Timer that posts to a main-thread Handler.
 */
package brareza.com.babylearning.animal;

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

public class AnimalAct extends FragmentActivity implements View.OnClickListener{

    private ViewPager viewPager;
    private LearningItem dataSource;
    public ArrayList<String> alphaList;
    private int startPosition;
    private boolean active = true;
    private boolean isAdFree;
    private int currentPosition;
    private String logTag = "AnimalDetailPage";
    private String fromClass = "";
    private AdView adView;

    private boolean isPlaying;

    private ImageView forwardButton, backwardButton, playButton;

    // Advances the pager on a timer until the last page is reached
    private void startSlideshow() {

        // The Handler is created on the main thread, so posts from the timer thread move the pager
        // on the UI thread. Example: with 10 animals and index 8, a tick moves to 9; the next tick
        // sees 10 == 9 + 1 and stops.
        handler = new Handler();
        slideRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(logTag, "inside run");
                if (alphaList.size() != (currentPosition + 1)) {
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
        }, 500L, 4000L);
    }

    /**
     * Slideshow state stays null until play is first pressed; onStop checks the handler before
     * touching the timer.
     */
    Timer timer;
    Runnable slideRunnable;
    Handler handler;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forwardIv:
                if (alphaList.size() != currentPosition) {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
                break;

            case R.id.backwordIv:
                // Back is ignored on the first page, so the index stays at zero or above.
                if (currentPosition != 0) {
                    viewPager.setCurrentItem(currentPosition - 1);
                }
                break;

            case R.id.playIv:
                // The first press shows the pause icon and starts the slideshow. The second press
                // removes any posted runnable before cancelling the timer, so no extra page turn
                // follows.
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
     * Each page's fragment is built from getAnimals() at the same position, while the count comes
     * from alphaList.
     */
    public class AnimalPagerAdapter extends FragmentPagerAdapter {

        public AnimalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return AnimalDetailFragment.newInstance(dataSource.getAnimals().get(position), fromClass);
        }

        @Override
        public int getCount() {
            return alphaList.size();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Premium users get the layout without adView, so adView stays null for them.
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
        fromClass = getIntent().getStringExtra("fromClass");
        // The intent's list replaces the empty one; its order must match getAnimals().
        alphaList = getIntent().getStringArrayListExtra("alphaList");
        startPosition = getIntent().getIntExtra("position", 0);

        forwardButton = (ImageView) findViewById(R.id.forwardIv);
        backwardButton = (ImageView) findViewById(R.id.backwordIv);
        playButton = (ImageView) findViewById(R.id.playIv);

        forwardButton.setOnClickListener(this);
        backwardButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.mainVF);
        viewPager.setAdapter(new AnimalPagerAdapter(getSupportFragmentManager()));
        // The start page is set before the listener exists, so onPageSelected does not fire for it
        // and the first sound is played directly.
        viewPager.setCurrentItem(startPosition);
        currentPosition = startPosition;
        AppHelper.getInstance().playSound(dataSource.getAnimals().get(startPosition).audioPath);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the index, plays that animal's sound, and stores the index for the buttons
                // and slideshow.
                AdManager.getInstance().trackEvent(logTag, "pos : " + position);
                AppHelper.getInstance().playSound(dataSource.getAnimals().get(position).audioPath);
                currentPosition = position;
                // Each time a non-premium user reaches index 7, a new interstitial is created and
                // passed to AdManager to load.
                if (position == 7 && !isAdFree) {
                    InterstitialAd mInterstitialAd = new InterstitialAd(AnimalAct.this);
                    AdManager.getInstance().loadInterstitialAd(mInterstitialAd);
                }
            }
        });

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
        // If a slideshow ever ran, it is stopped and the play icon reset, so the screen comes back
        // paused.
        if (handler != null) {
            handler.removeCallbacks(slideRunnable);
            timer.cancel();
            playButton.setImageResource(R.mipmap.play);
            isPlaying = false;
        }
    }
}
