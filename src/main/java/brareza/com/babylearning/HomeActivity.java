/*
 * Runs the home screen: a grid of learning categories and a navigation drawer, both of which
 * either swap fragments into one container or start separate activities, plus the exit dialog and
 * the remove-ads purchase. The purchase runs as a chain of callbacks. The options menu opens a
 * dialog, and a long press starts billing setup. Setup launches the purchase flow, a finished
 * purchase triggers an inventory query, and the inventory result triggers consumption. A
 * successful consumption marks the user premium and rebuilds the menu so the remove-ads entry
 * disappears. The single billingHelper field is shared by every step and released in onDestroy.
 */
package brareza.com.babylearning;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import brareza.com.babylearning.YouTube.YtVideoListAct;
import brareza.com.babylearning.abcd.AlphaGridFragment;
import brareza.com.babylearning.anaram.AnaramFragment;
import brareza.com.babylearning.animal.AnimalFragment;
import brareza.com.babylearning.cache.BillingHelper;
import brareza.com.babylearning.cache.BillingResult;
import brareza.com.babylearning.cache.Entry;
import brareza.com.babylearning.cache.EntryRegistry;
import brareza.com.babylearning.colors.ColorCustomActivity;
import brareza.com.babylearning.counting.CountListFragment;
import brareza.com.babylearning.fruitsVegitables.FruitsVegitableListFragment;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.screens.AboutFragment;
import brareza.com.babylearning.util.AppHelper;
import brareza.com.babylearning.vehicle.VehicleListFragment;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemClickListener {

    /**
     * Holds the dialog that is currently shown; the exit and remove-ads dialogs both assign it,
     * and their button handlers dismiss whichever one is held here.
     */
    AlertDialog dialog;
    /**
     * Created anew by startBillingSetup on each purchase attempt and set to null in onDestroy; it
     * stays null until the user starts a purchase.
     */
    BillingHelper billingHelper;
    String logTag = "InAppActivity";
    /**
     * Product identifier passed to the purchase flow, then used to match the finished purchase and
     * to find its inventory entry.
     */
    final String productId = "abcd_varnamala_animal_sound";
    Button removeAdsButton;
    FragmentManager fragmentManager;
    /**
     * Each click handler begins a fresh transaction here, because a committed transaction cannot
     * be reused.
     */
    FragmentTransaction fragmentTransaction;
    private Toolbar toolbar;
    private LearningItem homeItems;
    private GridView homeGrid;
    private HomeGridAdapter homeAdapter;
    private RelativeLayout contentLayout;
    private NavigationView navigationView;

    /**
     * Key handed to the BillingHelper constructor in startBillingSetup.
     */
    String licenseKey = "MIIBIjANBgkqhkiG9w0STYIZOTOOMT2NCDSEOmHEGVUUdVcHnTj6uf5sl1pfso225xO4rXE0uHf+dZ2gEY9pXNx9V4o7G7eAWjfQqlxrXnF0nzxl0QCqmvWV3Kdpmh8Y20sotyLFaRgqqpJMpNtJmPcUrSPuGAWSKGzfmgrIPVokABMxPdArAKe3jQkFjuvd2sYE+lahUE/u6u3OUSYoGGJf0fB+PD195NGLv1zfi9h82gWFUflHV0rvC3H5cgqipGsmBBvEg+1spVUNAOjIfm3PdGERY6VJweAa+GLupFUEc6N9ROee8BMW4SYJR+2jd0nZrTZA+Qtee94mp9LeSBwmG1YElN3+V+5ToSLUXWnKFq2CNXlDNr+/wkV7dajRQtYJHOFS";

    /**
     * First callback after the purchase flow. On failure it stops, and when the purchased entry
     * matches productId it queries the inventory, which leads on to consumption.
     */
    BillingHelper.OnPurchaseFinishedListener purchaseFinishedListener = new BillingHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(BillingResult result, Entry purchase) {

            try {
                if (result.isFailure()) {

                    Log.d(logTag, "mPurchaseFinishedListener result.isFailure()" + result.isFailure());
                    return;
                } else if (purchase.getName().equals(productId)) {
                    Log.d(logTag, "mPurchaseFinishedListener Success");

                    billingHelper.queryInventory(mReceivedInventoryListener);
                }
                removeAdsButton.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };
    /**
     * Second step of the purchase chain: finds the productId entry in the received inventory and
     * consumes it, with mConsumeFinishedListener as the last step. Any exception is printed and
     * ends the chain there.
     */
    BillingHelper.OnInventoryListener mReceivedInventoryListener = new BillingHelper.OnInventoryListener() {
        @Override
        public void onInventoryReceived(BillingResult result, EntryRegistry inventory) {

            if (result.isFailure()) {
                Log.d(logTag, "mReceivedInventoryListener : Result isFailure");

            } else {
                try {

                    Log.d(logTag, "mReceivedInventoryListener : Result success");
                    billingHelper.consume(inventory.findEntry(productId), mConsumeFinishedListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // Called when consumption is complete
    BillingHelper.OnConsumeFinishedListener mConsumeFinishedListener = new BillingHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Entry purchase, BillingResult result) {
            if (result.isSuccess()) {
                Log.d(logTag, "mConsumeFinishedListener : Result success");

                // onCreateOptionsMenu checks this premium flag, so invalidating the menu right
                // after it rebuilds the menu without the remove-ads item.
                AppHelper.getInstance().setUserType("PREMIUM_USER");

                HomeActivity.this.invalidateOptionsMenu();

                AppHelper.getInstance().showToast("Thank you to become the Add less application member.");

            } else {
                Log.d(logTag, "mConsumeFinishedListener : Result isFailure");
            }

        }
    };

    /**
     * Builds the exit dialog from a custom layout. Yes dismisses it and finishes through closeApp,
     * no only dismisses it, and rate dismisses it and opens the store page. The dialog's
     * setCancelable(false) runs after the builder's setCancelable(true), so back and outside
     * touches don't close it.
     */
    private void showExitDialog() {

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        Button nobtn = dialogLayout.findViewById(R.id.btn_no);
        Button yesbtn = dialogLayout.findViewById(R.id.btn_yes);
        Button rateUsBtn = dialogLayout.findViewById(R.id.btn_rateUs);
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(HomeActivity.this, R.style.AlertDialogCustom));

        builder.setCancelable(true);
        builder.setView(dialogLayout);

        rateUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read the dialog field, which is assigned below before show, so it
                // is set by the time any button can be clicked.
                if (dialog.isShowing())
                    dialog.dismiss();

                AppHelper.openPlayStore(HomeActivity.this);
            }
        });
        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();

            }
        });
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();

                closeApp();

            }
        });
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Calls the superclass back handling directly, which skips this class's onBackPressed override
     * that would otherwise show the exit dialog again.
     */
    private void closeApp() {
        super.onBackPressed();
    }

    /**
     * Adds the home-screen shortcut only on the first launch; the flag written afterwards to the
     * app-wide preferences prevents it on later starts, and commit writes it synchronously.
     */
    private void checkFirstLaunch() {
        SharedPreferences pref = BabyLearnApplication.getInstance().getSharedPreferences("BabyLearning", Context.MODE_PRIVATE);
        boolean isAppInstalled = pref.getBoolean("isAppInstalled", false);
        if (!isAppInstalled) {
            AppHelper.addHomeShortcut(this);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isAppInstalled", true);
            editor.commit();
        }

    }

    /**
     * Asks the user to confirm removing ads. The confirm button reacts only to a long press, not a
     * tap. Billing starts only when the dialog was still showing and the network is connected;
     * without a network it shows a no-internet toast instead.
     */
    private void showRemoveAdsDialog() {


        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.inapp_dialog, null);
        Button nobtn = dialogLayout.findViewById(R.id.btn_cancel);
        Button yesbtn = dialogLayout.findViewById(R.id.btn_yes);
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.AlertDialogCustom);
        builder.setView(dialogLayout);

        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        yesbtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();


                    if (AppHelper.getInstance().isNetworkConnected()) {
                        startBillingSetup();
                    } else {
                        AppHelper.getInstance().showToast(getResources().getString(R.string.internet_not_available));
                    }


                }
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    //...................................MENU STUFF............
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Drawer handler: fragment items replace the container and push onto the back stack so
        // that back leads away from them, while Rhymes and Color start activities instead. Every
        // path closes the drawer afterwards.
        fragmentTransaction = fragmentManager.beginTransaction();
        Intent in;
        if (id == R.id.Rhymes) {
            in = new Intent(this, YtVideoListAct.class);
            startActivity(in);
        } else if (id == R.id.Anaram) {
            fragmentTransaction.replace(R.id.constrLayout, AnaramFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        } else if (id == R.id.Abcd) {
            fragmentTransaction.replace(R.id.constrLayout, AlphaGridFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        } else if (id == R.id.Animal) {
            fragmentTransaction.replace(R.id.constrLayout, AnimalFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (id == R.id.Counting) {
            fragmentTransaction.replace(R.id.constrLayout, CountListFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (id == R.id.Vehicle) {
            fragmentTransaction.replace(R.id.constrLayout, VehicleListFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (id == R.id.Color) {
            in = new Intent(this, ColorCustomActivity.class);
            startActivity(in);
        } else if (id == R.id.AboutUs) {
            fragmentTransaction.replace(R.id.constrLayout, AboutFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (id == R.id.RateUs) {
            AppHelper.showRateDialog(this);
        } else if (id == R.id.ShareApp) {
            AppHelper.shareApp(this);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected in the drawer.
        return true;

    }
    //...................................MENU STUFF............

    public void initViews() {

        // The grid is filled from getHomeCategories, and onItemClick assumes that list's order for
        // positions 0 to 8. This method also sets fragmentManager, which every click handler
        // needs, so it must run before any click.
        homeItems = new LearningItem();
        homeGrid = findViewById(R.id.homeGV);
        homeAdapter = new HomeGridAdapter(this, homeItems.getHomeCategories());
        homeGrid.setAdapter(homeAdapter);
        homeGrid.setOnItemClickListener(this);
        contentLayout = findViewById(R.id.constrLayout);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

    }

    /**
     * Returns the fragment occupying the container, or null when no fragment has been added to it.
     */
    public Fragment getCurrentFragment() {
        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.constrLayout);
        return currentFragment;
    }

    /**
     * Creates a new helper with the key on each call and launches the purchase flow only after
     * setup reports success. The purchase screen's result comes back through onActivityResult,
     * which hands it to this helper.
     */
    public void startBillingSetup() {
        billingHelper = new BillingHelper(this, licenseKey);


        // Starting setup for in app billing
        billingHelper.startSetup(new BillingHelper.OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (!result.isSuccess()) {
                    Log.d(logTag, "In-app Billing setup failed: " + result);
                    Toast.makeText(HomeActivity.this, "Problem setting up in-app billing: " + result, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(logTag, "In-app Billing is set up OK");
                    try {
                        billingHelper.launchPurchaseFlow(HomeActivity.this, productId, 10001, purchaseFinishedListener, "mypurchasetoken");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("requestCode", requestCode + "");
        Log.d("resultCode", resultCode + "");
        // The helper gets the first chance at the result; only results it does not handle go on to
        // the superclass.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    //....................BACK BUTTON STUFF......................

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer. With no fragment in the container and an empty back
        // stack it asks whether to exit. Otherwise it pops every entry, so two stacked entries are
        // both popped and the user returns straight to the grid rather than one step back.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }

        fragmentManager = getSupportFragmentManager();
        int back_st_cnt = fragmentManager.getBackStackEntryCount();
        if (getCurrentFragment() == null && back_st_cnt == 0) {
            showExitDialog();
        } else {
            for (int i = 0; i < back_st_cnt; i++) {
                fragmentManager.popBackStack();
            }
        }

    }

    //...................................ON CREATE......................................
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        //.......................setting tool bar stuff......................
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name_second));
        setSupportActionBar(toolbar);
        //.......................setting tool bar stuff......................


        checkFirstLaunch();
        Log.d("HomeActivity", "HomeActivity");

        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Runs after setContentView because it looks up views from that layout.
        initViews();

    }


//..................................................Billing or in app business ........................................

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning false shows no menu, so premium users never see the remove-ads item;
        // invalidateOptionsMenu after a purchase calls this method again.
        if (AppHelper.getInstance().isPremiumUser()) {
            return false;
        }
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only when a purchase attempt has created a helper.
        if (billingHelper != null) {
            try {
                billingHelper.dispose();
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
        }
        billingHelper = null;               // ...and free it
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Grid handler: positions follow the order of getHomeCategories, and fragment positions
        // also check the matching drawer item so both menus agree. Positions 7 and 8 share one
        // fragment type: position 7 passes "vegitable" and position 8 passes "fruit".
        fragmentTransaction = fragmentManager.beginTransaction();
        Intent in;
        if (position == 0) {
            in = new Intent(this, YtVideoListAct.class);
            startActivity(in);
        } else if (position == 1) {
            fragmentTransaction.replace(R.id.constrLayout, AlphaGridFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            navigationView.setCheckedItem(R.id.Abcd);
        } else if (position == 2) {
            fragmentTransaction.replace(R.id.constrLayout, AnaramFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            navigationView.setCheckedItem(R.id.Anaram);
        } else if (position == 3) {

            fragmentTransaction.replace(R.id.constrLayout, AnimalFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            navigationView.setCheckedItem(R.id.Animal);
        } else if (position == 4) {

            fragmentTransaction.replace(R.id.constrLayout, CountListFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            navigationView.setCheckedItem(R.id.Counting);
        } else if (position == 5) {

            fragmentTransaction.replace(R.id.constrLayout, VehicleListFragment.getInstance());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            navigationView.setCheckedItem(R.id.Vehicle);
        } else if (position == 6) {
            in = new Intent(this, ColorCustomActivity.class);
            startActivity(in);
        } else if (position == 7 || position == 8) {

            fragmentTransaction.replace(R.id.constrLayout,
                    FruitsVegitableListFragment.newInstance(position == 7 ? "vegitable" : "fruit"));
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the remove-ads item triggers anything; every item is reported as handled.
        if (id == R.id.action_noadds) {
            showRemoveAdsDialog();
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity starts, it sends a screen-view hit under this screen name, with
        // advertising-ID collection turned on for the tracker.
        BabyLearnApplication.getInstance().getTracker().setScreenName("Screen NameHomeActivity");
        BabyLearnApplication.getInstance().getTracker().enableAdvertisingIdCollection(true);
        BabyLearnApplication.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }


}
