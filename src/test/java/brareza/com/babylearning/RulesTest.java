/*
 * Robolectric tests of rules that several screens depend on, each checked through a screen that
 * uses it. A grid's cells must match the list its pager reads, and LearningItem's cached lists are
 * rebuilt once emptied. The category string picks vegetables or fruits, and a missing sound must
 * not stop a pager. The billing helper must accept only its own request code and must reject a
 * purchase whose signature fails.
 */
package brareza.com.babylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.android.vending.billing.StoreBillingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import brareza.com.babylearning.fruitsVegitables.FruitsVegitableListFragment;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

/** The rules that the jobs rest on, each through the screens that rely on it. */
public class RulesTest extends AppTest {

    /** A grid's cells against the list that its pager reads; then the pager from the last cell. */
    private static void assertGridMatchesPager(HomeActivity home, int tile, List<LearningItem> items, boolean byLetter) throws Exception {
        Fragment cells = tapTile(home, tile);
        assertEquals(items.size(), grid(cells).getCount());
        for (int i = 0; i < items.size(); i++) {
            // Hindi letters are labelled by their upper letter and other grids by the name with
            // spaces trimmed, since a stored name may end in a space.
            String label = byLetter ? items.get(i).upperLetter : items.get(i).name.trim();
            assertEquals(label, cellText(cells, i));
        }
        int last = items.size() - 1;
        FragmentActivity pager = tapCell(cells, last);
        ViewPager pages = pager.findViewById(R.id.mainVF);
        // Opened from the last cell, the pager holds every item, and forward on the last page
        // leaves it there instead of wrapping.
        assertEquals(items.size(), pages.getAdapter().getCount());
        pager.findViewById(R.id.forwardIv).performClick();
        assertEquals(last, pages.getCurrentItem());
        assertEquals(items.get(last).name, text(page(pager), R.id.nameTv));
        home.onBackPressed();
        idle();
    }

    @Test
    public void eachGridAgreesWithItsPagersListAndThePagerOpensAtTheTapAndStopsAtTheEnd() throws Exception {
        HomeActivity home = home();
        LearningItem lists = new LearningItem();
        assertGridMatchesPager(home, 2, lists.getHindiAlphabets(), true);
        assertGridMatchesPager(home, 3, lists.getAnimals(), false);
        assertGridMatchesPager(home, 4, lists.getNumbers(), false);
    }

    @Test
    public void aCachedListThatACallerEmptiedIsBuiltAnew() {
        ArrayList<LearningItem> animals = new LearningItem().getAnimals();
        // getAnimals hands out one shared list. After a caller clears it, the next call builds the
        // list again, first item Dog.
        assertSame(animals, new LearningItem().getAnimals());
        animals.clear();
        assertEquals("Dog", new LearningItem().getAnimals().get(0).name);
    }

    /** The grid's size and the first page's name for a category. */
    private static String firstPage(HomeActivity home, String category) throws Exception {
        FragmentManager fragments = home.getSupportFragmentManager();
        // Builds the list fragment for a raw category string, bypassing the home tiles. commitNow
        // makes its views exist before grid() reads them.
        Fragment list = FruitsVegitableListFragment.newInstance(category);
        fragments.beginTransaction().replace(R.id.constrLayout, list).commitNow();
        String shown = grid(list).getCount() + " " + text(page(tapCell(list, 0)), R.id.nameTv);
        fragments.beginTransaction().remove(list).commitNow();
        return shown;
    }

    @Test
    public void onlyVegitableInAnyCaseShowsVegetablesAndAnythingElseFruits() throws Exception {
        HomeActivity home = home();
        // VEGITABLE gives 23 cells starting at Carrot, while the spelling vegetable falls through
        // to the 17 fruits starting at Apple.
        assertEquals("23 Carrot", firstPage(home, "VEGITABLE"));
        assertEquals("17 Apple", firstPage(home, "vegetable"));
    }

    @Test
    public void aPageWhoseSoundIsMissingIsLoggedAndThePagerGoesOn() throws Exception {
        // Breaks the sound of the first animal in the cached list that the pager reads. The
        // finally block clears the static list so later tests build a fresh one.
        new LearningItem().getAnimals().get(0).audioPath = "audioAnimal/none.mp3";
        try {
            Activity pager = tapCell(tapTile(home(), 3), 0);
            assertTrue(logged("Can't play audioAnimal/none.mp3"));
            pager.findViewById(R.id.forwardIv).performClick();
            assertPlayed("audioAnimal/cat.mp3");
        } finally {
            LearningItem.animals = null;
        }
    }

    @Test
    public void billingTakesOnlyItsOwnPendingRequestAndDropsAnOwnedPurchaseThatDoesNotVerify() throws Exception {
        HomeActivity home = home();
        home.startBillingSetup();
        // connect always returns one shared store. With nothing owned, its purchase result is a
        // cancellation.
        StoreBillingService store = StoreBillingService.connect(home);
        Intent answer = store.getPurchaseResult();
        // Only 10001, the request the helper is waiting for here, is taken, and only once.
        assertFalse(home.billingHelper.handleActivityResult(10002, Activity.RESULT_CANCELED, answer));
        assertTrue(home.billingHelper.handleActivityResult(10001, Activity.RESULT_CANCELED, answer));
        assertFalse(home.billingHelper.handleActivityResult(10001, Activity.RESULT_CANCELED, answer));

        // A premium purchase whose signature fails to verify must not make the user premium.
        store.ownPurchase("{\"productId\":\"abcd_varnamala_animal_sound\",\"purchaseToken\":\"u\"}", "c2lnbmF0dXJl");
        home.billingHelper.queryInventory(home.mReceivedInventoryListener);
        assertFalse(AppHelper.getInstance().isPremiumUser());
        // The consume succeeds only if the purchase stayed owned, and it also empties the shared
        // store for later tests.
        assertEquals("still owned", StoreBillingService.RESULT_OK, store.consumePurchase(home.getPackageName(), "u"));
    }
}
