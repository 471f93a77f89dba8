/*
 * Runs a color-matching game in which each round shows six colored boxes and the child drags a
 * circle painted in the named target color onto the box of that color. onCreate finds the views
 * and calls nextRound, which uses setupRound to choose six shuffled colors and then picks a
 * target. DragStartListener starts the drag, and DropListener compares the color of the box it was
 * dropped on with currentColor, calling onColorMatched on a hit. onColorMatched fills the matched
 * circle and picks the next target, or starts a new round with a well-done dialog once all six are
 * matched.
 */
package brareza.com.babylearning.colors;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import brareza.com.babylearning.AdManager;
import brareza.com.babylearning.BabyLearnApplication;
import brareza.com.babylearning.R;
import brareza.com.babylearning.YouTube.YtVideoListAct;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

public class ColorCustomActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * The six colors of the current round in box order: index 0 belongs to colorBox1/colorImage1,
     * index 5 to colorBox6/colorImage6.
     */
    List<LearningItem> displayedColors = new ArrayList<>();
    /**
     * Colors of this round not yet matched; a round ends when this becomes empty.
     */
    List<LearningItem> remainingColors = new ArrayList<>();

    private ImageView backImage, successImage;
    private ImageView dragImage;
    private TextView infoText, colorNameText;
    private ImageView colorImage1, colorImage2, colorImage3, colorImage4, colorImage5, colorImage6;
    private LinearLayout row1Layout, row2Layout;
    private LinearLayout colorBox1, colorBox2, colorBox3, colorBox4, colorBox5, colorBox6;
    private RelativeLayout mainLayout;
    private LearningItem colorModel;
    public static int sessionCount;
    private String logTag = "ColorActivityCircle";
    /**
     * Color value painted on the drag circle; a drop counts as correct only when it equals the
     * imageRes of the box's color.
     */
    int currentColor = 0;
    /**
     * Index of the target within remainingColors; right after setupRound it also indexes
     * displayedColors, because both lists hold the same items in the same order.
     */
    int currentIndex = 0;
    String currentColorName = "";

    String successAudio = "audioColor/success.mp3";
    String failAudio = "audioColor/fail.mp3";
    AlertDialog welldoneDialog;

    public List<LearningItem> randomColors;
    private AdView bannerAd;

    private void setGradientColor(int color, View imageView) {
        // The view's background must already be a GradientDrawable, otherwise the cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) imageView.getBackground();
        drawable.setColor(color);
    }

    private void setBorderColor(int color, LinearLayout layout) {
        Drawable drawable = getResources().getDrawable(R.drawable.rounded_border);
        // MULTIPLY tints the rounded border drawable with the given color before it becomes the
        // box background.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        layout.setBackground(drawable);
    }

    private int randomIndex(int arrelements) {
        int minVal = 0, maxVal = arrelements;
        Random rand = new Random();
        // nextInt(n) returns 0 to n-1, so for six colors the result is 0 to 5; n must be at least
        // 1 or nextInt throws.
        int randValue = rand.nextInt(maxVal) + minVal;

        Log.d(logTag, "randValue : " + randValue);
        return randValue;
    }

    private void nextRound() {

        // Shares the play counter with the video list screen; each round, including the first one
        // started from onCreate, adds one, and on the eighth a non-premium user gets an
        // interstitial load and the counter returns to 0.
        YtVideoListAct.videoPlayCount += 1;
        boolean isPremium = AppHelper.getInstance().isPremiumUser();
        if (YtVideoListAct.videoPlayCount == 8 && !isPremium) {
            InterstitialAd interstitial = new InterstitialAd(this);
            AdManager.getInstance().loadInterstitialAd(interstitial);
            YtVideoListAct.videoPlayCount = 0;
        }
        setupRound();
        // Right after setupRound, displayedColors and remainingColors match, so any index from 0
        // to 5 names the same color in both.
        currentIndex = randomIndex(displayedColors.size());
        currentColor = displayedColors.get(currentIndex).imageRes;
        colorNameText.setText(displayedColors.get(currentIndex).name);
        setGradientColor(currentColor, dragImage);
        colorNameText.setBackgroundColor(currentColor);
        // The runnable reads currentIndex when it runs 900 ms later, not when posted, so the
        // spoken name follows whatever target is current at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppHelper.getInstance().playSound(remainingColors.get(currentIndex).audioPath);
            }
        }, 900);
    }

    // round start
    private void setupRound() {
        // Every round rebuilds both lists, so matches from the previous round carry nothing
        // forward.
        displayedColors = new ArrayList<>();
        randomColors = new ArrayList<>();
        randomColors = colorModel.getColors();
        // Choose 6 colors
        Collections.shuffle(randomColors);
        // Needs at least six colors from getColors(); with fewer, subList throws
        // IndexOutOfBoundsException.
        randomColors = randomColors.subList(0, 6);
        Log.d(logTag, "mColorArrList size : " + randomColors.size());
        for (int i = 0; i < randomColors.size(); i++) {
            Log.d(logTag, "i : " + i + " color : " + randomColors.get(i).imageRes);
            displayedColors.add(randomColors.get(i));
        }

        remainingColors = new ArrayList<>();
        // A separate copy, so removing matched colors from it leaves displayedColors and its box
        // order unchanged.
        remainingColors.addAll(displayedColors);
        setBorderColor(displayedColors.get(0).imageRes, colorBox1);
        setBorderColor(displayedColors.get(1).imageRes, colorBox2);
        setBorderColor(displayedColors.get(2).imageRes, colorBox3);
        setBorderColor(displayedColors.get(3).imageRes, colorBox4);
        setBorderColor(displayedColors.get(4).imageRes, colorBox5);
        setBorderColor(displayedColors.get(5).imageRes, colorBox6);


        // reset the circle color
        setGradientColor(getResources().getColor(R.color.white), colorImage1);
        setGradientColor(getResources().getColor(R.color.white), colorImage2);
        setGradientColor(getResources().getColor(R.color.white), colorImage3);
        setGradientColor(getResources().getColor(R.color.white), colorImage4);
        setGradientColor(getResources().getColor(R.color.white), colorImage5);
        setGradientColor(getResources().getColor(R.color.white), colorImage6);
        showIntroAnimation();
    }

    // Fills the matched circle and picks the next color; starts a new round when all six are matched
    private void onColorMatched(int colorBox, View drag, ImageView setColor) {
        // Removes by equals, so the matched item leaves the list and the remaining indices shift;
        // for example, with six left, matching one leaves five and the next target comes from
        // randomIndex(5), which gives 0 to 4.
        remainingColors.remove(displayedColors.get(colorBox));
        if (remainingColors.size() > 0) {
            currentIndex = randomIndex(remainingColors.size());
            currentColor = remainingColors.get(currentIndex).imageRes;
            setGradientColor(currentColor, drag);
            // The target is drawn first, then the matched circle takes the color of its own box.
            setGradientColor(displayedColors.get(colorBox).imageRes, setColor);
            colorNameText.setBackgroundColor(currentColor);
            colorNameText.setText(remainingColors.get(currentIndex).name);
            Log.d(logTag, "Color ID : " + remainingColors.get(currentIndex).imageRes);
            Log.d(logTag, "Color ID Audio: " + remainingColors.get(currentIndex).audioPath);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(logTag, "Color Audio handler : " + remainingColors.get(currentIndex).audioPath);
                    AppHelper.getInstance().playSound(remainingColors.get(currentIndex).audioPath);
                }
            }, 600);

        } else {
            // reach one level hide the circle of lower level
            row1Layout.setVisibility(View.GONE);
            row2Layout.setVisibility(View.GONE);
            nextRound();
            AppHelper.getInstance().playSound(successAudio);
            showWellDone();
        }

    }

    private void showWellDone() {
        View view = LayoutInflater.from(this).inflate(R.layout.welldone, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setCancelable(true);
        builder.setView(view);
        welldoneDialog = builder.create();
        // Back and outside touches cannot close the dialog; only the delayed runnable below does.
        welldoneDialog.setCancelable(false);
        welldoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welldoneDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After two seconds the dialog closes and the prompt and success image are reset,
                // which also clears the success image the drop handler shows right after this
                // call.
                if (welldoneDialog.isShowing()) {
                    welldoneDialog.dismiss();
                    infoText.setText(getResources().getText(R.string.drag_image));
                    successImage.setVisibility(View.GONE);
                }
            }
        }, 2000);
    }

    // to find all id
    private void findViews() {
        backImage = (ImageView) findViewById(R.id.backIv);
        successImage = (ImageView) findViewById(R.id.successIv);
        dragImage = (ImageView) findViewById(R.id.dragimage);
        mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
        row1Layout = (LinearLayout) findViewById(R.id.llRow1);
        row2Layout = (LinearLayout) findViewById(R.id.llRow2);
        colorBox1 = (LinearLayout) findViewById(R.id.ll1);
        colorBox2 = (LinearLayout) findViewById(R.id.ll2);
        colorBox3 = (LinearLayout) findViewById(R.id.ll3);
        colorBox4 = (LinearLayout) findViewById(R.id.ll4);
        colorBox5 = (LinearLayout) findViewById(R.id.ll5);
        colorBox6 = (LinearLayout) findViewById(R.id.ll6);

        colorImage1 = (ImageView) findViewById(R.id.iv1);
        colorImage2 = (ImageView) findViewById(R.id.iv2);
        colorImage3 = (ImageView) findViewById(R.id.iv3);
        colorImage4 = (ImageView) findViewById(R.id.iv4);
        colorImage5 = (ImageView) findViewById(R.id.iv5);
        colorImage6 = (ImageView) findViewById(R.id.iv6);

        // Each box gets its own DropListener, which then works out from the view it receives which
        // box took the drop.
        colorBox1.setOnDragListener(new DropListener());
        colorBox2.setOnDragListener(new DropListener());
        colorBox3.setOnDragListener(new DropListener());
        colorBox4.setOnDragListener(new DropListener());
        colorBox5.setOnDragListener(new DropListener());
        colorBox6.setOnDragListener(new DropListener());

        backImage.setOnClickListener(this);
        // Only the draggable circle starts drags; the boxes only receive them.
        dragImage.setOnTouchListener(new DragStartListener());
        infoText = (TextView) findViewById(R.id.infoTv);
        colorNameText = (TextView) findViewById(R.id.colorNameTv);
    }

    private void showIntroAnimation() {
        Log.d(logTag, "Inside showAnim " + "height : " + row2Layout.getHeight());
        row1Layout.setVisibility(View.VISIBLE);
        row2Layout.setVisibility(View.VISIBLE);
        // The rows start offset upward by row2Layout's width and slide into place over 1200 ms;
        // before the first layout pass getWidth returns 0, so the first round shows no movement.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -row2Layout.getWidth(), 0);
        animation.setDuration(1200);
        animation.setFillAfter(true);
        row1Layout.setAnimation(animation);
        row2Layout.setAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_color);
        findViews();
        // DragStartListener casts this tag to CharSequence and puts it into the ClipData, so it
        // must be set before any touch.
        dragImage.setTag("The Android Logo");
        // The model must exist before nextRound, because setupRound takes its colors from it.
        colorModel = new LearningItem();
        nextRound();
        boolean isPremiumUser = AppHelper.getInstance().isPremiumUser();
        bannerAd = (AdView) findViewById(R.id.adView);
        // Premium users get no banner: the ad view is hidden and no ad is loaded.
        if (!isPremiumUser) {
            AdManager.getInstance().loadBannerAd(bannerAd);
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static session count when the screen is destroyed.
        sessionCount = 0;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Sends a screen-view hit named from logTag each time the screen becomes visible.
        BabyLearnApplication.getInstance().getTracker().setScreenName("Screen Name" + logTag);
        BabyLearnApplication.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().build());
        super.onStart();
    }

    /**
     * Handles drops on the six color boxes; returning true for every event, including
     * ACTION_DRAG_STARTED, keeps each box receiving events for the rest of the drag.
     */
    class DropListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            boolean isCorrect = false;
            // The local state is the circle that was dragged, passed in by DragStartListener.
            View view = (View) event.getLocalState();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Each branch checks whether the box that took the drop has the same color as
                    // the target; a drop on a box of another color leaves isCorrect false.
                    if (v == findViewById(R.id.ll1)) {
                        int imageId = displayedColors.get(0).imageRes;
                        Log.d(logTag, "ll1 color : " + String.valueOf(displayedColors.get(0)));
                        Log.d(logTag, "imgColor color : " + currentColor);
                        if (currentColor == imageId) {
                            isCorrect = true;
                            onColorMatched(0, view, colorImage1);
                        }

                    } else if (v == findViewById(R.id.ll2)) {
                        int imageId = displayedColors.get(1).imageRes;
                        if (currentColor == imageId) {
                            isCorrect = true;
                            onColorMatched(1, view, colorImage2);
                        }

                    } else if (v == findViewById(R.id.ll3)) {
                        int imageId = displayedColors.get(2).imageRes;
                        if (currentColor == imageId) {
                            isCorrect = true;
                            onColorMatched(2, view, colorImage3);
                        }

                    } else if (v == findViewById(R.id.ll4)) {
                        int imageId = displayedColors.get(3).imageRes;
                        if (currentColor == imageId) {
                            isCorrect = true;
                            onColorMatched(3, view, colorImage4);
                        }

                    } else if (v == findViewById(R.id.ll5)) {
                        int imageId = displayedColors.get(4).imageRes;
                        if (currentColor == imageId) {
                            isCorrect = true;
                            onColorMatched(4, view, colorImage5);
                        }
                    } else if (v == findViewById(R.id.ll6)) {
                        int imageId = displayedColors.get(5).imageRes;
                        if (currentColor == imageId) {
                            isCorrect = true;
                            onColorMatched(5, view, colorImage6);
                        }
                    } else if (v == findViewById(R.id.rlMain)) {

                        getApplicationContext();

                    }
                    // The circle was hidden when the drag began, so it is shown again on a drop
                    // and again when the drag ends.
                    view.setVisibility(View.VISIBLE);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    view.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // A correct drop shows success. A drop on a box whose color differs shows Oops. Other
            // drag events give no feedback.
            if (isCorrect) {
                successImage.setImageResource(R.mipmap.success);
                infoText.setText("Excellent");
                AppHelper.getInstance().playSound(successAudio);
                successImage.setVisibility(View.VISIBLE);

            } else if (isCorrect == false && action == DragEvent.ACTION_DROP) {
                successImage.setImageResource(R.mipmap.oops);
                infoText.setText("Oops... Try Again");
                AppHelper.getInstance().playSound(failAudio);
                successImage.setVisibility(View.VISIBLE);
            }

            return true;
        }
    }

    /**
     * Starts a drag from the circle on the first touch and hides the original while its shadow
     * follows the finger.
     */
    private final class DragStartListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());
                String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                ClipData clipData = new ClipData(view.getTag().toString(), clipDescription, item);
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                // startDragAndDrop is used from Android N upward; older versions use startDrag
                // with the same arguments.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(clipData, dragShadowBuilder, view, 0);
                } else {
                    view.startDrag(clipData, dragShadowBuilder, view, 0);
                }
                view.setVisibility(View.INVISIBLE);
                return true;
            } else {
                // Returning false for moves and lifts lets the system take over once the drag has
                // begun.
                return false;
            }
        }
    }

}
