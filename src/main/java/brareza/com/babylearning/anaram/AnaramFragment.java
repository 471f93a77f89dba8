/*
 * Shows the entries of the anaram string array in a grid and opens AnaramAct for the tapped entry.
 * The intent carries the full list, the tapped index and the "anaram" tag; AnaramAct uses the list
 * size as its page count and the index as its start page. A background track plays while the grid
 * is visible.
 */
package brareza.com.babylearning.anaram;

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
import brareza.com.babylearning.util.AppHelper;

public class AnaramFragment extends Fragment implements AdapterView.OnItemClickListener {

    private GridView gridView;
    private ArrayList<String> items;
    private AnaramAdapter adapter;
    private static AnaramFragment instance;


    /**
     * Returns one shared fragment, created on the first call and reused by every later caller.
     */
    public static AnaramFragment getInstance() {

        if (instance == null) {
            instance = new AnaramFragment();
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
        // The list is rebuilt from resources each time the view is created, so grid order always
        // matches the string array order.
        String[] stringArray = getActivity().getResources().getStringArray(R.array.anaram);
        items = new ArrayList<>();
        Collections.addAll(items, stringArray);
        adapter = new AnaramAdapter(getActivity(), items);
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
        // The index sent as position must match the page index in AnaramAct, which opens at that
        // page and plays its sound.
        String value = items.get(pos);

        Intent intent = new Intent(getActivity(), AnaramAct.class);
        intent.putExtra("abcValue", value);
        intent.putExtra("position", pos);
        intent.putStringArrayListExtra("alphaList", items);
        intent.putExtra("fromClass","anaram");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Background track for this grid. The shared player is released in onPause().
        AppHelper.getInstance().playSound("audio/anaram_instrumental.mp3");
    }
}
