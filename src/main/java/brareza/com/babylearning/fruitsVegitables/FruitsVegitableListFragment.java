/*
 * Shows the fruit or vegetable list as a three-column image grid and opens FruitsVegitableAct at
 * the tapped item. The category given to newInstance selects the list, and the same category and
 * grid position go to the detail screen, which picks its list by the same "vegitable" test, so the
 * index points at the same item there. Background music plays while the grid is resumed, and the
 * media player is released on pause.
 */
package brareza.com.babylearning.fruitsVegitables;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import brareza.com.babylearning.R;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;
import brareza.com.babylearning.vehicle.VehicleAdapter;

public class FruitsVegitableListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private static FruitsVegitableListFragment instance;
    private GridView gridView;
    private ArrayList<LearningItem> items;
    private VehicleAdapter adapter;
    private String category;

    /**
     * Each call reuses the one static instance and replaces its arguments with the new category.
     */
    public static FruitsVegitableListFragment newInstance(String category) {
        Bundle args = new Bundle();

        args.putString("fromVegOrFruits", category);

        if (instance == null)
            instance = new FruitsVegitableListFragment();

        instance.setArguments(args);


        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vehicle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.anaramGV);
        gridView.setNumColumns(3);

        // Falls back to "vegitable" when no category was stored.
        category = getArguments().getString("fromVegOrFruits", "vegitable");

        LearningItem catalog = new LearningItem();

        items = (category.equalsIgnoreCase("vegitable")) ? catalog.getVegetables() : catalog.getFruits();

        adapter = new VehicleAdapter(getActivity(), items, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    public FruitsVegitableListFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The host activity pauses before a newly started activity is created, so this release
        // comes before the detail screen plays its first item.
        AppHelper.getInstance().releaseMediaPlayer();

    }

    @Override
    public void onItemClick(AdapterView <?> adapterView, View view, int position,
                            long id) {
        Intent intent = new Intent(getActivity(), FruitsVegitableAct.class);
        intent.putExtra("position", position);
        intent.putExtra("fromClass", category);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Count Fr", "onResume");
        AppHelper.getInstance().playSound("audio/instrumental.mp3");
    }

}
