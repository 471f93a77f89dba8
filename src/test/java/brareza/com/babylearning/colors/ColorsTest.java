/*
 * Robolectric tests of the colour-matching game opened from home tile 6. A drop is made by
 * building a DragEvent by reflection and calling the box's own drag listener. targetBox finds
 * which of the six shown colours is the one asked for, so a test can drop right or wrong and check
 * the message, sound and circle colour.
 */
package brareza.com.babylearning.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import brareza.com.babylearning.AppTest;
import brareza.com.babylearning.HomeActivity;
import brareza.com.babylearning.R;
import brareza.com.babylearning.YouTube.YtVideoListAct;
import brareza.com.babylearning.items.LearningItem;

public class ColorsTest extends AppTest {

    /**
     * The two arrays line up by index: box i's circle is CIRCLES[i], six per round.
     */
    private static final int[] BOXES = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6};
    private static final int[] CIRCLES = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};

    static ColorCustomActivity colorsGame() throws Exception {
        HomeActivity home = home();
        tapTile(home, 6);
        return start(shadowOf(home).getNextStartedActivity());
    }

    /** Drops the dragged circle on a box, as the system's drag and drop hands it over. */
    static void drop(ColorCustomActivity colors, int box) {
        View target = colors.findViewById(BOXES[box]);
        // DragEvent has no public constructor, so its action and its local state, the dragged
        // image, are set by reflection and the box's listener is called directly.
        DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(drop, "mLocalState", colors.findViewById(R.id.dragimage));
        View.OnDragListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        listener.onDrag(target, drop);
    }

    static int targetBox(ColorCustomActivity colors) {
        int box = 0;
        // imageRes holds a colour value, compared with currentColor. The loop has no bound, so a
        // colour not on screen ends in IndexOutOfBoundsException.
        while (colors.displayedColors.get(box).imageRes != colors.currentColor) {
            box++;
        }
        return box;
    }

    static int circleColor(ColorCustomActivity colors, int box) {
        return ((GradientDrawable) colors.findViewById(CIRCLES[box]).getBackground()).getColor().getDefaultColor();
    }

    static String info(ColorCustomActivity colors) {
        return ((TextView) colors.findViewById(R.id.infoTv)).getText().toString();
    }

    @Test
    public void matchingTheSixColoursWinsTheRoundAndEveryEighthRoundShowsAnInterstitial() throws Exception {
        // With the count at 7, opening the game is the eighth, so the interstitial must show.
        YtVideoListAct.videoPlayCount = 7;
        ColorCustomActivity colors = colorsGame();
        assertTrue(logged("interstitial shown"));
        List<LearningItem> round = colors.displayedColors;
        int target = targetBox(colors);
        assertEquals(round.get(target).name, ((TextView) colors.findViewById(R.id.colorNameTv)).getText().toString());
        // The colour name's sound plays after a delay that falls within 900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertPlayed(round.get(target).audioPath);

        int white = colors.getResources().getColor(R.color.white);
        // (target + 1) % 6 picks another box, wrapping 5 to 0. After the wrong drop the target
        // stays and that circle stays white.
        int wrongBox = (target + 1) % 6;
        drop(colors, wrongBox);
        assertEquals("Oops... Try Again", info(colors));
        assertPlayed("audioColor/fail.mp3");
        assertEquals(target, targetBox(colors));
        assertEquals(white, circleColor(colors, wrongBox));

        for (int match = 1; match <= 5; match++) {
            int box = targetBox(colors);
            // Each match leaves the next target on a still white box and fills that box's circle
            // with the matched colour.
            assertEquals("the target is one left", white, circleColor(colors, box));
            drop(colors, box);
            assertEquals("Excellent", info(colors));
            assertEquals(round.get(box).imageRes, circleColor(colors, box));
        }
        // The sixth match wins: success sound, a dialog and a new list of colours. The dialog
        // closes by itself within 2 s.
        drop(colors, targetBox(colors));
        assertPlayed("audioColor/success.mp3");
        Dialog wellDone = ShadowDialog.getLatestDialog();
        assertTrue(wellDone.isShowing());
        assertNotSame(round, colors.displayedColors);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(wellDone.isShowing());

        colors.findViewById(R.id.backIv).performClick();
        assertTrue(colors.isFinishing());
    }
}
