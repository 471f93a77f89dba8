/*
 * Shows every vehicle's small image in a three-column grid and opens VehicleAct at the tapped
 * position. The grid and the detail screen both index getVehicles(), so the tapped position
 * selects the same vehicle there. Background music plays while the grid is resumed, and the media
 * player is released on pause.
 */
package brareza.com.babylearning.vehicle;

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

public class VehicleListFragment extends Fragment implements AdapterView.OnItemClickListener {

	private static VehicleListFragment instance;
	private GridView gridView;
	private ArrayList<LearningItem> items;
	private VehicleAdapter adapter;

	/**
	 * Lazily creates one shared instance and returns that same object on every later call.
	 */
	public static VehicleListFragment getInstance() {
		if (instance == null)
			instance = new VehicleListFragment();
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
		gridView = (GridView)view.findViewById(R.id.anaramGV);
		gridView.setNumColumns(3);
		LearningItem catalog = new LearningItem();

		items =catalog.getVehicles();
		adapter = new VehicleAdapter(getActivity(), items, getInstance());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	public VehicleListFragment() {}
	@Override
	public void onPause() {
		super.onPause();
		// Runs as the grid is left, including when VehicleAct is opened, which then plays its own
		// item sound.
		AppHelper.getInstance().releaseMediaPlayer();

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), VehicleAct.class);
		intent.putExtra("position", position);
		// A fixed "counting" value, which VehicleAct only passes through to its detail fragments.
		intent.putExtra("fromClass", "counting");
		startActivity(intent);

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("Count Fr", "onResume");
		AppHelper.getInstance().playSound("audio/instrumental.mp3");
	}

}
