/*
 * One page of the letter pager. newInstance packs the item and its source screen into the
 * arguments, and onCreateView inflates the letter layout in place of the parent's. onViewCreated
 * lets CountDetailFragment handle the view first, then writes the large letter over it.
 */
package brareza.com.babylearning.abcd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brareza.com.babylearning.R;
import brareza.com.babylearning.counting.CountDetailFragment;
import brareza.com.babylearning.items.LearningItem;

/**
 * Shows one letter above its word and picture.
 */
public class AlphaDetailFragment extends CountDetailFragment {

    public static AlphaDetailFragment newInstance(LearningItem item, String fromClass) {
        AlphaDetailFragment fragment = new AlphaDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("abcdMode", item);
        args.putString("fromClass", fromClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_alpha_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads back the item that newInstance stored under "abcdMode"; a null item leaves the
        // letter text as the layout has it.
        LearningItem item = (LearningItem) getArguments().getSerializable("abcdMode");
        if (item != null) {
            ((TextView) view.findViewById(R.id.letterTv)).setText(item.upperLetter);
        }
    }
}
