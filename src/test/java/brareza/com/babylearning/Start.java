/*
 * Resolves the launcher activity from the package manager's launch intent, runs it through setup,
 * and prints the toolbar title and the label of each home grid tile.
 */
package brareza.com.babylearning;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: starts the manifest's launcher activity and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // The launch intent's component names the activity class; the cast is unchecked, hence the
        // suppression.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Title: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        GridView tiles = screen.findViewById(R.id.homeGV);
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            // Each tile is inflated from the adapter with no view to recycle, and its label is
            // read from R.id.headName.
            TextView label = tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.headName);
            System.out.println("Tile " + i + ": " + label.getText());
        }
    }
}
