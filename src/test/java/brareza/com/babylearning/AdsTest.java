/*
 * Checks the ad rules in the running app: the rhymes list and its play counter, the banner and
 * interstitial on the counting pager, and the tracker's screen and page events. It also checks
 * that a premium user sees neither ads nor the remove-ads menu. Each test drives the UI from the
 * home screen and searches the log for the ad and tracker messages.
 */
package brareza.com.babylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;

import brareza.com.babylearning.YouTube.YtVideoListAct;
import brareza.com.babylearning.colors.ColorCustomActivity;
import brareza.com.babylearning.counting.CountAct;
import brareza.com.babylearning.util.AppHelper;

public class AdsTest extends AppTest {

    /**
     * Home tile 0 starts YtVideoListAct, and the intent it starts is then launched for real.
     */
    private static YtVideoListAct rhymes(HomeActivity home) throws Exception {
        tapTile(home, 0);
        return start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rhymesListBothLanguagesAndOpenTheTappedVideoCountingPlays() throws Exception {
        YtVideoListAct rhymes = rhymes(home());
        GridView list = rhymes.findViewById(R.id.anaramGV);
        assertEquals(23, list.getCount());
        assertEquals("Johny Johny Yes Papa", text(list.getAdapter().getView(0, null, list), R.id.headName));
        assertEquals("आलू कचालू", text(list.getAdapter().getView(12, null, list), R.id.headName));
        assertTrue(logged("screenview", "Screen NameYtVideoListPage"));

        // Two taps from 6 reach 8, the count where the interstitial fires and the counter resets
        // to 0.
        YtVideoListAct.videoPlayCount = 6;
        list.performItemClick(null, 0, 0);
        assertEquals("https://www.youtube.com/watch?v=1MyMl4vwhyU", shadowOf(rhymes).getNextStartedActivity().getDataString());
        assertEquals(7, YtVideoListAct.videoPlayCount);
        list.performItemClick(null, 12, 12);
        assertEquals("https://www.youtube.com/watch?v=t1ZDxDH9Ixg", shadowOf(rhymes).getNextStartedActivity().getDataString());
        // Runs queued main-looper work so the interstitial's log message exists before it is
        // checked.
        idle();
        assertTrue(logged("interstitial shown"));
        assertEquals(0, YtVideoListAct.videoPlayCount);
    }

    private static CountAct countingPager(HomeActivity home) throws Exception {
        // Tile 4 opens the counting grid, and cell 4 starts the CountAct pager.
        CountAct pager = tapCell(tapTile(home, 4), 4);
        pager.findViewById(R.id.forwardIv).performClick(); // to page 5, the interstitial's
        idle();
        return pager;
    }

    @Test
    public void pagersLoadABannerAndShowAnInterstitialAtTheirPage() throws Exception {
        countingPager(home());
        assertTrue(logged("banner loaded"));
        assertTrue(logged("interstitial shown: interstitial-ad-unit"));
    }

    @Test
    public void screenViewsAndPageChangesReachTheTracker() throws Exception {
        countingPager(home());
        assertTrue(logged("screenview", "Screen NameCountDetailPage"));
        // One event message must hold the type, the category and the page position together.
        assertTrue(logged("type=event", "category=CountDetailPage", "action=pos : 5"));
    }

    @Test
    public void premiumUserGetsNoAdsAndNoRemoveAdsMenu() throws Exception {
        // Set before home() so that every screen built afterwards reads the premium type.
        AppHelper.getInstance().setUserType("PREMIUM_USER");
        HomeActivity home = home();
        assertNull(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_noadds));
        CountAct pager = countingPager(home);
        assertNull(pager.findViewById(R.id.adView));

        home.onBackPressed();
        tapTile(home, 6);
        ColorCustomActivity colors = start(shadowOf(home).getNextStartedActivity());
        assertEquals(View.GONE, colors.findViewById(R.id.adView).getVisibility());

        // One more tap would reach 8, the count at which other users get the interstitial.
        YtVideoListAct.videoPlayCount = 7;
        ((GridView) rhymes(home).findViewById(R.id.anaramGV)).performItemClick(null, 0, 0);
        idle();
        // Neither kind of message appears anywhere in this test's log.
        assertFalse(logged("banner loaded") || logged("interstitial"));
    }
}
