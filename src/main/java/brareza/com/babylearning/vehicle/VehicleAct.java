/*
 * Shows vehicles one per page in a swipeable pager, opened at the "position" intent extra. Each
 * selected page logs an event, plays that vehicle's audio and updates currentPosition. The back
 * and forward buttons step from currentPosition, and the play button drives a Timer-based
 * slideshow posted to a main-thread Handler until the last page. No list is kept:
 * catalog.getVehicles() is called at each use, so indices only line up while that call returns the
 * same items in the same order.
 */
package brareza.com.babylearning.vehicle;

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

import java.util.Timer;
import java.util.TimerTask;

import brareza.com.babylearning.AdManager;
import brareza.com.babylearning.BabyLearnApplication;
import brareza.com.babylearning.R;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

public class VehicleAct extends FragmentActivity implements View.OnClickListener {


	private ViewPager viewPager;
	private boolean autoAdvance = true;
	private int startPosition, currentPosition;
	private AdView adView;
	private LearningItem catalog;
	private boolean adFree;
	private ImageView backButton, forwardButton, playButton;
	private String screenName = "VehicleDetailPage";
	/**
	 * Read from the intent and only forwarded to each detail fragment.
	 */
	private String fromClass = "";

	public VehicleAct() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adFree = AppHelper.getInstance().isPremiumUser();

		if (adFree) {
			setContentView(R.layout.act_abcd_no_add);
		}
		else {
			setContentView(R.layout.act_abcd);
			// Look up the AdView as a resource and load a request.
			adView = (AdView)findViewById(R.id.adView);
			AdManager.getInstance().loadBannerAd(adView);
		}

		catalog = new LearningItem();

		fromClass = getIntent().getStringExtra("fromClass");
		// Defaults to 0 and must be a valid vehicle index, since it goes straight into get().
		startPosition = getIntent().getIntExtra("position", 0);
		currentPosition = startPosition;

		forwardButton = (ImageView)findViewById(R.id.forwardIv);
		backButton = (ImageView)findViewById(R.id.backwordIv);
		playButton = (ImageView)findViewById(R.id.playIv);

		forwardButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);

		viewPager = (ViewPager)findViewById(R.id.mainVF);
		viewPager.setAdapter(new VehiclePagerAdapter(getSupportFragmentManager()));
		viewPager.setCurrentItem(startPosition);
		// The page listener is added after setCurrentItem, so the opening vehicle's sound is
		// played here directly.
		AppHelper.getInstance().playSound(catalog.getVehicles().get(startPosition).audioPath);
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
				AppHelper.getInstance().playSound(catalog.getVehicles().get(position).audioPath);
				currentPosition = position;
				// For non-premium users, selecting index 5 creates a fresh interstitial and hands
				// it to AdManager to load, each time that page is reached.
				if (position == 5 && (!adFree)) {
					final InterstitialAd mInterstitialAd = new InterstitialAd(VehicleAct.this);
					AdManager.getInstance().loadInterstitialAd(mInterstitialAd);
				}
			}
		});
		
		
	}

	/**
	 * Page count and each page's item both come from getVehicles(), matching the indices the
	 * listener and buttons use.
	 */
	public class VehiclePagerAdapter extends FragmentPagerAdapter {

		public VehiclePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return VehicleDetailFragment.newInstance(catalog.getVehicles().get(position) , fromClass );
		}

		@Override
		public int getCount() {
			return catalog.getVehicles().size();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backwordIv: {
			if (0 != currentPosition) {
				viewPager.setCurrentItem(currentPosition - 1);
			}
		}

		break;

		case R.id.forwardIv: {
			if (catalog.getVehicles().size() != currentPosition) {
				viewPager.setCurrentItem(currentPosition + 1);
			}
		}

		break;

		case R.id.playIv:
			if (!isPlaying) {
				isPlaying = true;
				playButton.setImageResource(R.mipmap.pause);
				startSlideshow();

			}
			else {
				isPlaying = false;
				playButton.setImageResource(R.mipmap.play);
				// Drops a tick already queued on the handler, while the cancel below stops further
				// ticks.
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
	final long                delayMillis  = 500;
	final long                periodMillis = 3000;

	private void startSlideshow() {
		handler = new Handler();
		slideRunnable = new Runnable() {
			@Override
			public void run() {
				Log.d(screenName, "inside run");
				// With six vehicles, currentPosition 4 advances to 5; at 5, 6 equals 5 + 1, so the
				// icon and flag reset and the timer is cancelled.
				if (catalog.getVehicles().size() != currentPosition + 1) {
					viewPager.setCurrentItem(currentPosition + 1);
				}
				else {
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
				// Runs on the Timer thread, so it only posts; the ViewPager is changed on the main
				// thread where the Handler was created.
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
		// handler is set only after play was first pressed, so screens where no slideshow ever ran
		// skip this.
		if (handler != null) {
			handler.removeCallbacks(slideRunnable);
			slideTimer.cancel();
			playButton.setImageResource(R.mipmap.play);
			isPlaying = false;
		}
	}

}
