/*
 * Shows one animal's name and image from a LearningItem held in the fragment arguments.
 * newInstance puts the item and the fromClass tag in a Bundle. onViewCreated reads them back from
 * that Bundle, so the page can be rebuilt from its arguments when the fragment is recreated.
 */
package brareza.com.babylearning.animal;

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

public class AnimalDetailFragment extends Fragment {


    TextView nameText;
    ImageView alphaImage;
    LearningItem data;
    private String fromClass = "";

    public static AnimalDetailFragment newInstance(LearningItem pageItem, String fromClass) {
        AnimalDetailFragment fragment = new AnimalDetailFragment();

        Bundle args = new Bundle();
        // The item is stored as Serializable under "abcdMode", the same key onViewCreated reads.
        args.putSerializable("abcdMode", pageItem);
        args.putString("fromClass", fromClass);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fr_count_detail, container, false);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        data = new LearningItem();
        // The item from the arguments replaces the new one; if it is null, the views keep their
        // layout defaults.
        data = (LearningItem) getArguments().getSerializable("abcdMode");
        fromClass = getArguments().getString("fromClass","");

        nameText = (TextView) view.findViewById(R.id.nameTv);
        alphaImage = (ImageView) view.findViewById(R.id.alphaImg);
        // The custom font is applied before the text is set.
        AppHelper.applyCustomFont(nameText);

        if (data != null) {
            nameText.setText(data.name);
            alphaImage.setImageResource(data.imageRes);
        }
    }
}
