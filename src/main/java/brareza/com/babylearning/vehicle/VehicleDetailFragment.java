/*
 * Renders a single vehicle's name in the custom font and its large image as one page of
 * VehicleAct's pager. The item and the caller's fromClass travel in the arguments bundle, written
 * by newInstance and read back in onViewCreated, so the fragment manager can rebuild the page
 * without other state.
 */
package brareza.com.babylearning.vehicle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import brareza.com.babylearning.R;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

public class VehicleDetailFragment extends Fragment{

    TextView     nameView;
    ImageView    alphaImage;
    LearningItem item;
    private String fromClass = "";

    public VehicleDetailFragment() {
    }

    public static VehicleDetailFragment newInstance(LearningItem item, String fromClass) {
        VehicleDetailFragment f = new VehicleDetailFragment();

        // Pass the item and its source screen as arguments.
        Bundle args = new Bundle();
        // The key "abcdMode" must match the one read in onViewCreated.
        args.putSerializable("abcdMode", item);
        args.putString( "fromClass" , fromClass );
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_count_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        item = new LearningItem();
        item = (LearningItem) getArguments().getSerializable("abcdMode");
        fromClass = getArguments().getString( "fromClass" , "" );
        nameView = (TextView) view.findViewById(R.id.nameTv);
        alphaImage = (ImageView) view.findViewById(R.id.alphaImg);

        AppHelper.applyCustomFont(nameView);
        // If the bundle held no item, the views are left as the layout defines them.
        if (item != null) {
            nameView.setText(item.name);
            alphaImage.setImageResource(item.imageRes);
        }
    }
}
