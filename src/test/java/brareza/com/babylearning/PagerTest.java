/*
 * Robolectric tests that go from the home grid into each category. A home tile opens a grid of
 * cells, and a tapped cell starts that category's pager activity. The tests check that the pager
 * opens on the tapped item with its name, big picture and sound. They also step the pager with its
 * buttons, run its timed slideshow, and follow the grid's background music through a pause.
 */
package brareza.com.babylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import brareza.com.babylearning.abcd.AbcdAct;
import brareza.com.babylearning.anaram.AnaramAct;
import brareza.com.babylearning.animal.AnimalAct;
import brareza.com.babylearning.counting.CountAct;
import brareza.com.babylearning.fruitsVegitables.FruitsVegitableAct;
import brareza.com.babylearning.util.AppHelper;
import brareza.com.babylearning.vehicle.VehicleAct;

public class PagerTest extends AppTest {

    /**
     * Inflates the cell at position from the grid's adapter, with no view to recycle, and reads
     * its picture from R.id.inrVehicleImg. The vegetable and fruit grids are read through the same
     * id, so their cells carry it too.
     */
    private static int cellPicture(Fragment fragment, int position) {
        GridView cells = grid(fragment);
        return picture(cells.getAdapter().getView(position, null, cells), R.id.inrVehicleImg);
    }

    /**
     * Checks the page that page() gives for the pager: first its name text and big picture, then
     * that the given sound was played when the pager opened on it.
     */
    private static void assertPage(Activity pager, String name, int picture, String sound) {
        assertEquals(name, text(page((android.support.v4.app.FragmentActivity) pager), R.id.nameTv));
        assertEquals(picture, picture(page((android.support.v4.app.FragmentActivity) pager), R.id.alphaImg));
        assertPlayed(sound);
    }

    @Test
    public void abcdGridOpensThePagerAtTheTappedLetter() throws Exception {
        Fragment letters = tapTile(home(), 1);
        assertEquals(26, grid(letters).getCount());
        assertEquals("A", cellText(letters, 0));
        assertEquals("Z", cellText(letters, 25));
        // Cell 2 is the third letter, so the pager must open at C rather than A, which shows the
        // tapped position reaches it.
        AbcdAct pager = tapCell(letters, 2);
        assertEquals("C", text(page(pager), R.id.letterTv));
        assertPage(pager, "Cat", R.mipmap.cat, "audio/c.aac");
    }

    @Test
    public void anaramGridOpensThePagerAtTheTappedVowel() throws Exception {
        Fragment vowels = tapTile(home(), 2);
        assertEquals(12, grid(vowels).getCount());
        assertEquals("अ", cellText(vowels, 0));
        AnaramAct pager = tapCell(vowels, 4);
        assertEquals("उ", text(page(pager), R.id.letterTv));
        // The expected name keeps its trailing space, because the pager shows the stored name as
        // is; RulesTest compares grid labels trimmed.
        assertPage(pager, "उल्लू ", R.mipmap.ullu, "audio/ullu.aac");
    }

    @Test
    public void animalGridOpensThePagerAtTheTappedAnimal() throws Exception {
        Fragment animals = tapTile(home(), 3);
        assertEquals(15, grid(animals).getCount());
        assertEquals("Duck", cellText(animals, 14));
        AnimalAct pager = tapCell(animals, 14);
        assertPage(pager, "Duck", R.mipmap.duck, "audioAnimal/duck.mp3");
    }

    @Test
    public void countingGridOpensThePagerAtTheTappedNumber() throws Exception {
        Fragment numbers = tapTile(home(), 4);
        assertEquals(10, grid(numbers).getCount());
        assertEquals("One", cellText(numbers, 0));
        CountAct pager = tapCell(numbers, 9);
        assertPage(pager, "Ten", R.mipmap.ten, "audio/10.mp3");
    }

    @Test
    public void vehicleGridShowsSmallPicturesAndThePagerTheBigOne() throws Exception {
        Fragment vehicles = tapTile(home(), 5);
        assertEquals(15, grid(vehicles).getCount());
        // The grid cell shows R.mipmap.car_small, while the pager's page for the same item shows
        // R.mipmap.car.
        assertEquals(R.mipmap.car_small, cellPicture(vehicles, 1));
        VehicleAct pager = tapCell(vehicles, 1);
        assertPage(pager, "Car", R.mipmap.car, "audioVhicle/car.mp3");
    }

    @Test
    public void vegetableAndFruitGridsPageThroughTheirOwnList() throws Exception {
        HomeActivity home = home();
        Fragment vegetables = tapTile(home, 7);
        assertEquals(R.mipmap.carrot_small, cellPicture(vegetables, 0));
        // Index 22 is the last of the 23 vegetables that RulesTest finds for the vegetable list.
        assertPage(tapCell(vegetables, 22), "Coriander Leaf", R.mipmap.coriender, "audioVegitables/coriander.mp3");
        // Goes back and lets pending main-looper work run, which returns to the home grid so tile
        // 8 can be tapped on the same screen.
        home.onBackPressed();
        idle();
        Fragment fruits = tapTile(home, 8);
        assertEquals(R.mipmap.banana_small, cellPicture(fruits, 1));
        assertPage(tapCell(fruits, 1), "Banana", R.mipmap.banana, "audioFruits/banana.mp3");
    }

    /**
     * The play button's picture tells the slideshow's state: pause while it runs, play when it is
     * stopped.
     */
    private static int playIcon(Activity pager) {
        return picture(pager.getWindow().getDecorView(), R.id.playIv);
    }

    /**
     * After the real-time wait, idle() runs whatever the timer posted to the main looper, so the
     * page change can be seen.
     */
    private static void waitForSlide(long millis) throws InterruptedException {
        Thread.sleep(millis); // the slideshow's timer runs on its own thread
        idle();
    }

    @Test
    public void pagerButtonsStepAndTheSlideshowRunsToTheLastPageAndStopsWhenLeft() throws Exception {
        Fragment fruits = tapTile(home(), 8);
        // Clicks cell 15, custard apple, without a view. The pager is then launched from the
        // recorded intent through an ActivityController, so the test can pause and stop it later.
        grid(fruits).performItemClick(null, 15, 15);
        Intent intent = shadowOf(fruits.getActivity()).getNextStartedActivity();
        ActivityController<FruitsVegitableAct> screen = launch(FruitsVegitableAct.class, intent);
        FruitsVegitableAct pager = screen.get();
        ViewPager pages = pager.findViewById(R.id.mainVF);

        // Back from 15 goes to 14 and forward returns to 15; each step plays that page's sound.
        pager.findViewById(R.id.backwordIv).performClick();
        assertEquals(14, pages.getCurrentItem());
        assertPlayed("audioFruits/sapodilla.mp3");
        pager.findViewById(R.id.forwardIv).performClick();
        assertEquals(15, pages.getCurrentItem());
        assertPlayed("audioFruits/custard_apple.mp3");

        pager.findViewById(R.id.playIv).performClick();
        assertEquals(R.mipmap.pause, playIcon(pager));
        // One slide within 1.5 s moves from page 15 to 16, which is the last of the 17 fruits, so
        // 3.5 s later the slideshow has stopped and the button shows play.
        waitForSlide(1500);
        assertEquals(16, pages.getCurrentItem());
        assertPlayed("audioFruits/dragonfruit.mp3");
        waitForSlide(3500);
        assertEquals(R.mipmap.play, playIcon(pager));

        pages.setCurrentItem(0);
        pager.findViewById(R.id.playIv).performClick();
        // The slideshow is restarted from page 0 and then cut by pausing and stopping the screen:
        // the button returns to play, and a second later the page has not moved.
        screen.pause().stop();
        assertEquals(R.mipmap.play, playIcon(pager));
        waitForSlide(1000);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void gridMusicPlaysOnResumeAndIsReleasedOnPause() {
        // Launched through a controller instead of home() so the test can pause the activity.
        ActivityController<HomeActivity> home = launch(HomeActivity.class, null);
        tapTile(home.get(), 3);
        assertPlayed("audio/instrumental.mp3");
        // Reads the music player from the AppHelper singleton's private mediaPlayer field by
        // reflection.
        MediaPlayer music = ReflectionHelpers.getField(AppHelper.getInstance(), "mediaPlayer");
        assertTrue(music.isPlaying());
        home.pause();
        // Pausing must release the player, which reaches END, and must clear the field.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertNull(ReflectionHelpers.getField(AppHelper.getInstance(), "mediaPlayer"));
    }
}
