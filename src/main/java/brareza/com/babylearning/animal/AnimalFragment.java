/*
 * Lists animal names from the animal string array in a three-column grid that reuses the anaram
 * layout. Tapping a cell opens AnimalAct with the full list, the tapped index and the "animal"
 * tag. AnimalAct opens at that index and reads page content from LearningItem.getAnimals(), so the
 * resource order must match that list. An instrumental track plays while the grid is visible.
 */
package brareza.com.babylearning.animal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Collections;

import brareza.com.babylearning.R;
import brareza.com.babylearning.abcd.AlphaGridAdapter;
import brareza.com.babylearning.util.AppHelper;

public class AnimalFragment extends Fragment implements AdapterView.OnItemClickListener {

    private GridView gridView;
    private ArrayList<String> items;
    private AlphaGridAdapter adapter;
    private static AnimalFragment instance;


    /**
     * Returns one shared fragment, created on the first call and reused afterwards.
     */
    public static AnimalFragment getInstance() {

        if (instance == null) {
            instance = new AnimalFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.anaram, container, false);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.anaramGV);
        // The column count is set in code, overriding what the shared layout declares.
        gridView.setNumColumns(3);
        String[] stringArray = getActivity().getResources().getStringArray(R.array.animal);
        items = new ArrayList<>();
        Collections.addAll(items, stringArray);
        // The third argument is the shared instance from getInstance(), which is this object only
        // when the fragment was created through getInstance().
        adapter = new AlphaGridAdapter(getActivity(), items, AnimalFragment.getInstance());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppHelper.getInstance().releaseMediaPlayer();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {
        String value = items.get(pos);

        Intent intent = new Intent(getActivity(), AnimalAct.class);
        intent.putExtra("abcValue", value);
        // The tapped index becomes AnimalAct's start page and the first sound it plays.
        intent.putExtra("position", pos);
        intent.putExtra("fromClass","animal");
        intent.putStringArrayListExtra("alphaList", items);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Background track for this grid. The shared player is released in onPause().
        AppHelper.getInstance().playSound("audio/instrumental.mp3");
    }
}
