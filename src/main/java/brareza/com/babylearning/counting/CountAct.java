/*
 * Shows counting cards in a swipeable pager, starting at the position passed in the launching
 * intent. Each page change plays that card's audio, logs an event and updates currentPosition. The
 * forward, back and play buttons read currentPosition. The play button toggles a timed slideshow
 * through the shared handler, slideTimer and playing fields, and onStop resets all three. Premium
 * users get a layout without a banner and never load interstitials.
 */
package brareza.com.babylearning.counting;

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

public class CountAct extends FragmentActivity implements View.OnClickListener {

	public ArrayList<String> items;
	private int startPosition, currentPosition;
	private ViewPager pager;
	private LearningItem dataSource;
	Handler handler;
	Timer slideTimer;
	Runnable slideRunnable;
	private boolean enabled=true;
	private AdView adView;
	ImageView forwardButton;
	ImageView backButton;
	ImageView playButton;
    private boolean playing;
	private String logTag="CountDetailPage";
	private boolean adFree;
	private String fromClass="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Only the non-premium layout contains adView, so the banner is looked up and loaded in
		// that branch alone.
		adFree = AppHelper.getInstance().isPremiumUser();
		if(!adFree) {
			setContentView(R.layout.act_abcd);

			adView = (AdView) findViewById(R.id.adView);
			AdManager.getInstance().loadBannerAd(adView);
		}else{
			setContentView(R.layout.act_abcd_no_add);
		}

		dataSource = new LearningItem();
		items = new ArrayList<String>();
		// The label list sets the page count, position picks the first page, and fromClass is
		// handed to every page fragment.
		fromClass = getIntent().getStringExtra("fromClass");
		items = getIntent().getStringArrayListExtra("alphaList");
		startPosition = getIntent().getIntExtra("position", 0);

		forwardButton = (ImageView) findViewById(R.id.forwardIv);
		backButton = (ImageView) findViewById(R.id.backwordIv);
		playButton = (ImageView) findViewById(R.id.playIv);
		forwardButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.mainVF);
		
		pager.setAdapter(new CountPagerAdapter(getSupportFragmentManager()));
		pager.setCurrentItem(startPosition);
		currentPosition = startPosition;
		// The page-change listener is attached only after the initial setCurrentItem, so the first
		// page's sound is played here directly; the same index is used for items and
		// dataSource.getNumbers().
		AppHelper.getInstance().playSound(dataSource.getNumbers().get(startPosition).audioPath);

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			@Override
			public void onPageScrollStateChanged(int position) {


			}

			@Override
			public void onPageSelected(int position) {
				AdManager.getInstance().trackEvent(logTag,"pos : "+position);
				AppHelper.getInstance().playSound(dataSource.getNumbers().get(position).audioPath);
				// currentPosition is the cursor shared by the buttons, the slideshow runnable and
				// the check at the sixth card.
				currentPosition=position;
				// Show an interstitial ad when the sixth card is reached
				if (position==5 && !adFree) {

					InterstitialAd interstitialAd = new InterstitialAd(CountAct.this);
					AdManager.getInstance().loadInterstitialAd(interstitialAd);
				}

			}
		});
		
	}

	/**
	 * Timer ticks run on a background thread, so each tick only posts slideRunnable to the Handler
	 * created here on the calling thread, which moves the pager; the first tick comes after 500
	 * ms, then one every 4000 ms.
	 */
	private void startSlideshow() {
		handler = new Handler();
		slideRunnable = new Runnable() {
			public void run() {
				Log.d(logTag, "inside run");
				// With 10 items at position 9 this check fails, so the show ends at the last card:
				// the play icon returns and the timer is cancelled.
				if (items.size() != currentPosition + 1) {
                    pager.setCurrentItem(currentPosition + 1);

				} else {
					playButton.setImageResource(R.mipmap.play);
					playing = false;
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
		}, 500, 4000);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.forwardIv:
				if (items.size() != currentPosition) {
					pager.setCurrentItem(currentPosition + 1);
				}

				break;
			case R.id.backwordIv:
				if (currentPosition != 0)
					pager.setCurrentItem(currentPosition - 1);
				break;
			case R.id.playIv:
				// The playing flag picks the branch: start creates a fresh Handler and Timer each
				// time, while stop removes any posted runnable and cancels the timer.
				if (!playing) {
					playing = true;
					playButton.setImageResource(R.mipmap.pause);
					startSlideshow();
				} else {
                    playing = false;
                    playButton.setImageResource(R.mipmap.play);
                    handler.removeCallbacks(slideRunnable);
                    slideTimer.cancel();
                }
				break;
		}
	}
	
	/**
	 * The page count comes from the intent list, while each page is built from
	 * dataSource.getNumbers() at the same position.
	 */
	public class CountPagerAdapter extends FragmentPagerAdapter {
		public CountPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			return items.size();
		}
		
		@Override
		public Fragment getItem(int position) {

			return CountDetailFragment.newInstance(dataSource.getNumbers().get(position),fromClass);
		}
		
	}
    @Override
    protected void onStart() {
        BabyLearnApplication.getInstance().getTracker().setScreenName("Screen Name" + logTag);
        BabyLearnApplication.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().build());
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop the running slideshow
        if (handler != null) {

            handler.removeCallbacks(slideRunnable);
            slideTimer.cancel();
            playButton.setImageResource(R.mipmap.play);
            playing = false;
        }
    }
}
