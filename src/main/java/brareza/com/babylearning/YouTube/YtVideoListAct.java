/*
 * Shows the English rhymes followed by the Hindi rhymes in a two-column grid and opens the tapped
 * rhyme as a YouTube watch page through a view intent. Each tap advances a static counter that all
 * instances share. At the eighth tap a non-premium user gets an interstitial and the counter
 * restarts. onStart reports the screen to the application's tracker before the activity becomes
 * visible.
 */
package brareza.com.babylearning.YouTube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import brareza.com.babylearning.AdManager;
import brareza.com.babylearning.BabyLearnApplication;
import brareza.com.babylearning.HomeGridAdapter;
import brareza.com.babylearning.R;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

/**
 * The English and then the Hindi rhymes. A tap opens the rhyme's video, whose id is in upperLetter.
 */
public class YtVideoListAct extends FragmentActivity implements AdapterView.OnItemClickListener {

    // Plays counted here and colour rounds counted by ColorCustomActivity.
    public static int videoPlayCount;
    private ArrayList<LearningItem> rhymes;
    private String logTag = "YtVideoListPage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anaram);

        LearningItem catalog = new LearningItem();
        // The ArrayList copy lets addAll append the Hindi rhymes without changing the list that
        // getRhymes returned; the adapter and onItemClick both index this combined list.
        rhymes = new ArrayList<>(catalog.getRhymes());
        rhymes.addAll(catalog.getHindiRhymes());

        GridView gridView = (GridView) findViewById(R.id.anaramGV);
        gridView.setNumColumns(2);
        gridView.setAdapter(new HomeGridAdapter(this, rhymes));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        videoPlayCount += 1;
        // Only exactly 8 triggers the ad: from 6, one tap gives 7 and the next gives 8, which
        // requests the ad and resets the count to 0. The video intent still starts after the ad
        // request.
        if (videoPlayCount == 8 && !AppHelper.getInstance().isPremiumUser()) {
            InterstitialAd interstitial = new InterstitialAd(this);
            AdManager.getInstance().loadInterstitialAd(interstitial);
            videoPlayCount = 0;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + rhymes.get(position).upperLetter)));
    }

    @Override
    protected void onStart() {
        // The name comes out as "Screen NameYtVideoListPage", which AdsTest looks for in the log.
        BabyLearnApplication.getInstance().getTracker().setScreenName("Screen Name" + logTag);
        BabyLearnApplication.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().build());
        super.onStart();
    }
}
