/*
 * Process-wide helper reached through getInstance. It stores premium status in private
 * preferences, checks connectivity and owns the single MediaPlayer for sounds. It also offers
 * static actions: open the store page, pin a home shortcut, show the rate dialog, share the app
 * and set the custom font. It reaches the Application through BabyLearnApplication.getInstance, so
 * it needs the Application's onCreate to have run first.
 */
package brareza.com.babylearning.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import brareza.com.babylearning.AdManager;
import brareza.com.babylearning.BabyLearnApplication;
import brareza.com.babylearning.HomeActivity;
import brareza.com.babylearning.R;

public class AppHelper {

    private static AppHelper instance;
    private MediaPlayer mediaPlayer;

    public static AppHelper getInstance() {
        if (instance == null)
            instance = new AppHelper();

        return instance;
    }

    private SharedPreferences preferences() {
        return BabyLearnApplication.getInstance().getSharedPreferences("BabyLearning", Context.MODE_PRIVATE);
    }

    public void setUserType(String userType) {
        // commit writes synchronously, so a call to isPremiumUser right after this one already
        // sees the new type.
        preferences().edit().putString("userType", userType).commit();
    }

    public boolean isPremiumUser() {
        // A missing entry reads as the empty string. A user is premium only after
        // setUserType("PREMIUM_USER"); any other text counts as not premium.
        return "PREMIUM_USER".equals(preferences().getString("userType", ""));
    }

    public void showToast(String message) {
        Toast.makeText(BabyLearnApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BabyLearnApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as not connected.
        return network != null && network.isConnected();
    }

    // Stops the sound that is playing, then plays the asset at path; a file that can't be played is logged
    public void playSound(String path) {
        // Releasing first keeps at most one sound playing. The new player is stored only after it
        // starts; on failure it is released and mediaPlayer stays null. The "Playing" log line is
        // what the tests check for.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor file = BabyLearnApplication.getInstance().getAssets().openFd(path);
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            // prepare is synchronous, so start runs only once the asset is ready.
            player.prepare();
            player.start();
            mediaPlayer = player;
            Log.d("AppHelper", "Playing " + path);
        } catch (Exception e) {
            Log.e("AppHelper", "Can't play " + path, e);
            player.release();
        }
    }

    public void releaseMediaPlayer() {
        // The null check makes a second call, or a call with nothing playing, do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void openPlayStore(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.getInstance().appStoreUrl)));
    }

    public static void addHomeShortcut(Activity activity) {
        Intent launch = new Intent(activity, HomeActivity.class).setAction(Intent.ACTION_MAIN);
        // The fixed id "home" names the same shortcut on every request, and the null callback
        // means no confirmation is sent back.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "home")
                .setShortLabel(activity.getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(activity, R.mipmap.ic_launcher))
                .setIntent(launch)
                .build();
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }

    public static void showRateDialog(final Activity activity) {
        // The positive button opens the store page; the negative button has a null listener, so it
        // only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_us_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPlayStore(activity);
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " " + AdManager.getInstance().appStoreUrl);
        // The store address from AdManager follows the share text after a single space.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
    }

    public static void applyCustomFont(TextView textView) {
        // The typeface is created from the asset again on every call.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/hindi_bold.ttf"));
    }
}
