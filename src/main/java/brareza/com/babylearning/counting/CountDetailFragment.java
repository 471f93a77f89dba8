/*
 * One page of the counting pager: newInstance stores an item and a source tag in the fragment
 * arguments, and onViewCreated reads them back to fill a label and an image.
 */
package brareza.com.babylearning.counting;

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

public class CountDetailFragment extends Fragment{
	TextView nameView;
	ImageView alphaImage;
	LearningItem abcdItem;


	private String fromClass="";
	/**
	 * Creates a fragment showing the given item.
	 */
	public static CountDetailFragment newInstance(LearningItem abcdItem, String fromClass){
		CountDetailFragment fragment = new CountDetailFragment();
		Bundle args = new Bundle();
		// Arguments are kept when the system recreates the fragment, which plain fields are not;
		// the item travels as a Serializable.
		args.putSerializable("abcdMode", abcdItem);
		args.putString("fromClass", fromClass);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
		View rootView =   inflater.inflate(R.layout.fr_count_detail, container, false);

        return rootView;
    }
	
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);

        abcdItem = new LearningItem();
    	abcdItem = (LearningItem) getArguments().getSerializable("abcdMode");
		// A missing tag falls back to the empty string; a null item leaves the label and image
		// unset, though the custom font is still applied.
		fromClass = getArguments().getString("fromClass","");
		nameView = (TextView) view.findViewById(R.id.nameTv);
		alphaImage = (ImageView) view.findViewById(R.id.alphaImg);
        AppHelper.applyCustomFont(nameView);
        if(abcdItem != null){
        	nameView.setText(abcdItem.name);
        	alphaImage.setImageResource(abcdItem.imageRes);
        }
    }

    
}
