/*
 * Walks the home screen as a user would: the toolbar, the nine tiles and the one-time shortcut. It
 * opens each tile and drawer item and checks the screen it leads to, then tries the rate and share
 * actions and back handling with the exit dialog. It ends with the remove-ads purchase, where only
 * a successful consume makes the user premium. Fragment screens are checked by the class that
 * covers the home grid, activity screens by the class named in the next started intent.
 */
package brareza.com.babylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.GridView;

import com.android.vending.billing.StoreBillingService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brareza.com.babylearning.YouTube.YtVideoListAct;
import brareza.com.babylearning.abcd.AlphaGridFragment;
import brareza.com.babylearning.anaram.AnaramFragment;
import brareza.com.babylearning.animal.AnimalFragment;
import brareza.com.babylearning.cache.BillingResult;
import brareza.com.babylearning.colors.ColorCustomActivity;
import brareza.com.babylearning.counting.CountListFragment;
import brareza.com.babylearning.fruitsVegitables.FruitsVegitableListFragment;
import brareza.com.babylearning.screens.AboutFragment;
import brareza.com.babylearning.util.AppHelper;
import brareza.com.babylearning.vehicle.VehicleListFragment;

public class HomeTest extends AppTest {

    /**
     * Both the rate dialog and the share text must lead to this store page.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=brareza.com.babylearning";

    /**
     * Counts the shortcuts the platform reports as pinned, which addHomeShortcut requests.
     */
    private static int pinnedShortcuts() {
        return RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts().size();
    }

    @Test
    public void startShowsTitleDrawerToggleAndNineTilesAndAsksForOneShortcut() {
        HomeActivity home = home();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(home.getString(R.string.app_name_second), toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        GridView tiles = home.findViewById(R.id.homeGV);
        assertEquals(9, tiles.getAdapter().getCount());
        assertEquals("अनाराम", text(tiles.getAdapter().getView(2, null, tiles), R.id.headName));
        assertEquals(R.mipmap.fruits_home, picture(tiles.getAdapter().getView(8, null, tiles), R.id.homeIv));
        assertEquals(1, pinnedShortcuts());

        // A second home screen asks again with the same shortcut id, so the pinned count stays at
        // 1.
        home();
        assertEquals(1, pinnedShortcuts());
    }

    @Test
    public void eachTileOpensItsScreenAndChecksItsDrawerItem() {
        HomeActivity home = home();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Indexed by tile. Tiles 0 and 6 start activities instead, so they are null here and
        // checked separately below. Tiles 7 and 8 share one fragment class and differ only in
        // content, 23 cells against 17.
        Class<?>[] grids = {null, AlphaGridFragment.class, AnaramFragment.class, AnimalFragment.class,
                CountListFragment.class, VehicleListFragment.class, null, FruitsVegitableListFragment.class,
                FruitsVegitableListFragment.class};
        // Drawer items exist only for tiles 1 to 5, with 0 filling the tile-0 slot. Tiles 7 and 8
        // lie past the end of the array, so their drawer state is not checked.
        int[] items = {0, R.id.Abcd, R.id.Anaram, R.id.Animal, R.id.Counting, R.id.Vehicle};
        for (int tile : new int[]{1, 2, 3, 4, 5, 7, 8}) {
            assertEquals(grids[tile], tapTile(home, tile).getClass());
            if (tile < items.length) {
                assertEquals(items[tile], drawer.getCheckedItem().getItemId());
            }
            // Back removes the fragment and idle commits that, so the next tap starts from the
            // home grid.
            home.onBackPressed();
            idle();
        }
        assertEquals(23, grid(tapTile(home, 7)).getAdapter().getCount());
        home.onBackPressed();
        idle();
        assertEquals(17, grid(tapTile(home, 8)).getAdapter().getCount());

        tapTile(home, 0);
        assertEquals(YtVideoListAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapTile(home, 6);
        assertEquals(ColorCustomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static void chooseInDrawer(HomeActivity home, int item) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened at once, without animation, so the chosen item acts on a drawer that is already
        // open.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = home.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        // Sixty frames of 16 ms, about 960 ms, carry the drawer's closing slide. computeScroll
        // moves it on each frame, and the assert below needs it fully shut.
        for (int frame = 0; frame < 60; frame++) { // the drawer slides as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenTheirScreensAboutRateAndShare() {
        HomeActivity home = home();
        // items and screens run in parallel: the item at i must put the fragment at i over the
        // home grid.
        int[] items = {R.id.Abcd, R.id.Anaram, R.id.Animal, R.id.Counting, R.id.Vehicle, R.id.AboutUs};
        Class<?>[] screens = {AlphaGridFragment.class, AnaramFragment.class, AnimalFragment.class,
                CountListFragment.class, VehicleListFragment.class, AboutFragment.class};
        for (int i = 0; i < items.length; i++) {
            chooseInDrawer(home, items[i]);
            assertEquals(screens[i], home.getCurrentFragment().getClass());
            home.onBackPressed();
            idle();
        }
        // Rhymes and Color open activities, so only the intent they start is checked.
        chooseInDrawer(home, R.id.Rhymes);
        assertEquals(YtVideoListAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        chooseInDrawer(home, R.id.Color);
        assertEquals(ColorCustomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        chooseInDrawer(home, R.id.RateUs);
        // The rate dialog is the support AlertDialog from AppHelper.showRateDialog; its positive
        // button opens the store page.
        android.support.v7.app.AlertDialog rate = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());

        chooseInDrawer(home, R.id.ShareApp);
        // shareApp wraps the share intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
    }

    /**
     * On the bare home grid, back doesn't finish the activity but shows an exit dialog, which must
     * be showing.
     */
    private static Dialog pressBackOnHome(HomeActivity home) {
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        return exit;
    }

    @Test
    public void backLeavesAGridThenAsksBeforeExit() {
        HomeActivity home = home();
        tapTile(home, 3);
        home.onBackPressed();
        idle();
        // No fragment remains after one back, so the next back reaches the exit dialog.
        assertNull(home.getCurrentFragment());

        Dialog exit = pressBackOnHome(home);
        // No only closes the dialog, rate opens the store page and yes finishes the activity.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        pressBackOnHome(home).findViewById(R.id.btn_rateUs).performClick();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());

        pressBackOnHome(home).findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    private static Dialog removeAdsDialog(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        MenuItem removeAds = toolbar.getMenu().findItem(R.id.action_noadds);
        // The menu action is driven directly with the toolbar's item instead of a tap.
        home.onOptionsItemSelected(removeAds);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void removeAdsBuysThroughTheStoreAndOnlyAConsumedPurchaseMakesThePremiumUser() throws Exception {
        HomeActivity home = home();
        Dialog dialog = removeAdsDialog(home);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // The dialog's yes button buys on a long click. With no active network it only shows the
        // toast, and no buy screen starts.
        shadowOf(network).setActiveNetworkInfo(null);
        ((Button) removeAdsDialog(home).findViewById(R.id.btn_yes)).performLongClick();
        assertEquals(home.getString(R.string.internet_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        shadowOf(network).setActiveNetworkInfo(connected);
        ((Button) removeAdsDialog(home).findViewById(R.id.btn_yes)).performLongClick();
        // The buy intent carries the product id in its "sku" extra.
        Intent buy = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("abcd_varnamala_animal_sound", buy.getStringExtra("sku"));
        StoreBillingService store = StoreBillingService.connect(home);
        // A cancelled result takes handleActivityResult's failure path: "Purchase failed" is
        // logged and the user stays non-premium.
        shadowOf(home).receiveResult(buy, Activity.RESULT_CANCELED, store.getPurchaseResult());
        assertTrue(logged("Purchase failed"));
        assertFalse(AppHelper.getInstance().isPremiumUser());

        // The store now owns a purchase whose signature the app's public key does not verify, so
        // the OK result below is rejected in verifiedEntry.
        store.ownPurchase("{\"productId\":\"abcd_varnamala_animal_sound\",\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
        ((Button) removeAdsDialog(home).findViewById(R.id.btn_yes)).performLongClick();
        buy = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(buy, Activity.RESULT_OK, store.getPurchaseResult());
        assertTrue(logged("Signature verification failed"));
        assertFalse(AppHelper.getInstance().isPremiumUser());
        // Consumes the owned purchase by its token "t".
        store.consumePurchase(home.getPackageName(), "t");

        // The test reaches premium only through the consume listener. Called directly with
        // response 0, which isSuccess accepts, it stores the premium type, thanks the user and
        // drops the remove-ads menu item.
        home.mConsumeFinishedListener.onConsumeFinished(null, new BillingResult(0, "consumed"));
        idle();
        assertTrue(AppHelper.getInstance().isPremiumUser());
        assertEquals("Thank you to become the Add less application member.", ShadowToast.getTextOfLatestToast());
        assertNull(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_noadds));
    }
}
