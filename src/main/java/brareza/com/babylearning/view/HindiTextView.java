/*
 * Text view that, when inflated from a layout, replaces its typeface with a bold font read from
 * the app's assets.
 */
package brareza.com.babylearning.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class HindiTextView extends AppCompatTextView {

    public HindiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyHindiFont(context);
    }

    private void applyHindiFont(Context context) {
        // If this asset cannot be loaded, createFromAsset throws and construction fails.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/hindi_bold.ttf");
        setTypeface(customFont);
    }
}
