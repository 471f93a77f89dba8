package brareza.com.babylearning.fruitsVegitables;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.g;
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

public class FruitsVegitableListFragment extends g implements AdapterView.OnItemClickListener {

    /**
     * One shared instance. newInstance always returns it and replaces its arguments, so the
     * category is whatever the latest call passed.
     */
    private static FruitsVegitableListFragment instance;
    private GridView gridView;
    private ArrayList<LearningItem> items;
    private VehicleAdapter adapter;
    private String category;

    public static FruitsVegitableListFragment newInstance(String category) {
        Bundle args = new Bundle();

        args.putString("fromVegOrFruits", category);

        if (instance == null)
            instance = new FruitsVegitableListFragment();

        instance.g(args);


        return instance;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vehicle, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.anaramGV);
        gridView.setNumColumns(3);

        // A missing argument means vegetables. Any other value shows fruits, by the same rule
        // FruitsVegitableAct uses.
        category = i().getString("fromVegOrFruits", "vegitable");

        LearningItem catalog = new LearningItem();

        items = (category.equalsIgnoreCase("vegitable")) ? catalog.getVegetables() : catalog.getFruits();

        adapter = new VehicleAdapter(m(), items, FruitsVegitableListFragment.newInstance(category));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    public FruitsVegitableListFragment() {
    }

    @Override
    public void g() {
        super.g();
        AppHelper.getInstance().releaseMediaPlayer();

    }

    @Override
    public void onItemClick(AdapterView <?> adapterView, View view, int position,
                            long id) {
        Intent intent = new Intent(m(), FruitsVegitableAct.class);
        // The grid index is used directly by FruitsVegitableAct on the list it picks for the same
        // category, so both must keep the same order.
        intent.putExtra("position", position);
        intent.putExtra("fromClass", category);
        a(intent);

    }

    @Override
    public void u() {
        super.u();
        Log.d("Count Fr", "onResume");
        // Restarts the background track each time this runs; the other override releases the
        // player.
        AppHelper.getInstance().playSound("audio/instrumental.mp3");
    }

}
