/*
 * Grid screen that lists the labels from the counting string array in three columns. Tapping a
 * cell opens CountAct at that index, with the whole list attached. The pause and resume hooks stop
 * and restart background audio.
 */
package brareza.com.babylearning.counting;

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
import java.util.Collections;

import brareza.com.babylearning.R;
import brareza.com.babylearning.abcd.AlphaGridAdapter;
import brareza.com.babylearning.util.AppHelper;

public class CountListFragment extends Fragment implements AdapterView.OnItemClickListener{

	private ArrayList<String> names;
	private AlphaGridAdapter adapter;
	private GridView gridView;
	
	private static CountListFragment instance;
	public CountListFragment(){
		
		
	}
	/**
	 * Lazily creates one shared instance and returns it on every later call; the grid adapter
	 * receives this same instance.
	 */
	public static CountListFragment getInstance(){
		if(instance == null)
			instance = new CountListFragment();
		return instance;
	}
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
		View rootView =   inflater.inflate(R.layout.anaram, container, false);

        return rootView;
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		super.onViewCreated(view, savedInstanceState);

		gridView = (GridView)view.findViewById(R.id.anaramGV);
		gridView.setNumColumns(3);
		String[] numbers = getActivity().getResources().getStringArray(R.array.counting);
		names = new ArrayList<String>();
		Collections.addAll(names, numbers);
		adapter = new AlphaGridAdapter(getActivity(), names,getInstance());

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Releasing the player here stops the background music when another screen, such as
		// CountAct, takes over.
		AppHelper.getInstance().releaseMediaPlayer();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String value = names.get(position);

		Intent intent = new Intent(getActivity(), CountAct.class);
		intent.putExtra("abcValue", value);
		// CountAct uses this index both as its start page and to pick from its number items, so
		// grid order and that data line up by position.
		intent.putExtra("position", position);
		intent.putExtra("fromClass","counting");
		intent.putStringArrayListExtra("alphaList", names);

		startActivity(intent);
		
	}
	@Override
	public void onResume() {
		super.onResume();
		Log.d("Count Fr", "onResume");

		// Background music starts again every time onResume runs.
		AppHelper.getInstance().playSound("audio/instrumental.mp3");

	}

}
