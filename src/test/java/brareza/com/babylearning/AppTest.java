/*
 * Base for the app's Robolectric tests. Its helpers launch activities fully, tap home tiles and
 * grid cells, follow the intents those taps start, read views and search the log. Sounds and logs
 * are reset before each test, and every launched activity is closed after it, so no test sees
 * another's screens or messages.
 */
package brareza.com.babylearning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app from its launcher activity and walks its screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void playableSounds() {
        // Every media source reports a 1000 ms length with no preparation delay, so
        // AppHelper.playSound can prepare, start and log "Playing".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Clearing the log lets logged() see only this test's messages.
        ShadowLog.clear();
    }

    /**
     * Static because the launch helpers are static; closeScreens empties it after each test.
     */
    private static final List<ActivityController<?>> running = new ArrayList<>();

    /** Ends the screens that a test started, as the app's shared fragments outlive them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : running) {
            screen.close();
        }
        running.clear();
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume until it is visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        running.add(screen);
        return screen;
    }

    protected static HomeActivity home() {
        return launch(HomeActivity.class, null).get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a home tile; returns the fragment that then covers the home grid. */
    protected static Fragment tapTile(HomeActivity home, int position) {
        GridView tiles = home.findViewById(R.id.homeGV);
        tiles.performItemClick(null, position, position);
        idle();
        // idle lets the fragment transaction commit, so the new screen is already current; on the
        // bare home grid this returns null.
        return home.getCurrentFragment();
    }

    protected static GridView grid(Fragment fragment) {
        return fragment.getView().findViewById(R.id.anaramGV);
    }

    protected static String cellText(Fragment fragment, int position) {
        GridView cells = grid(fragment);
        return text(cells.getAdapter().getView(position, null, cells), R.id.inrAnaramTv);
    }

    /** Taps a cell of a category grid; returns the activity that it starts, running. */
    protected static <T extends Activity> T tapCell(Fragment fragment, int position) throws Exception {
        grid(fragment).performItemClick(null, position, position);
        // The started intent is then launched, so the activity returned is already running.
        return start(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents can be started
        // here; a view intent such as a video link has no component.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return launch(type, intent).get();
    }

    /** The view of the page that a pager shows now. */
    protected static View page(FragmentActivity pager) {
        int position = ((ViewPager) pager.findViewById(R.id.mainVF)).getCurrentItem();
        // Finds the page by the tag FragmentPagerAdapter gives it: "android:switcher:", then the
        // pager's view id, then the position.
        return pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mainVF + ":" + position).getView();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static int picture(View view, int id) {
        // Returns the resource id the drawable was built from, for comparison with ids such as
        // R.mipmap.fruits_home.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Whether one message in the log holds all these parts. */
    protected static boolean logged(String... parts) {
        // All parts must sit in one message: logged("screenview", "Screen NameCountDetailPage")
        // fails if the two pieces were logged separately.
        return ShadowLog.getLogs().stream().anyMatch(log -> Arrays.stream(parts).allMatch(log.msg::contains));
    }

    protected static void assertPlayed(String path) {
        assertTrue("played " + path, logged("Playing " + path));
    }
}
