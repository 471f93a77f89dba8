/*
 * Builds the A to Z grid from the upper-case letters of the alphabet items. A tap starts AbcdAct
 * with the tapped index, the letter list and "abcd" as the source screen. While the grid is
 * showing it plays the instrumental track through AppHelper's single player, and it stops that
 * player on pause.
 */
package brareza.com.babylearning.abcd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import brareza.com.babylearning.R;
import brareza.com.babylearning.items.LearningItem;
import brareza.com.babylearning.util.AppHelper;

/**
 * Grid of the letters A to Z. Tapping a cell opens AbcdAct at that letter.
 */
public class AlphaGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ArrayList<String> letters;
    /**
     * getInstance creates one cached fragment and hands it out every time the grid is shown, so
     * the static field keeps it alive past the activity that first held it.
     */
    private static AlphaGridFragment instance;

    public static AlphaGridFragment getInstance() {
        if (instance == null)
            instance = new AlphaGridFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.anaram, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridView gridView = (GridView) view.findViewById(R.id.anaramGV);
        // AbcdAct pages through getAlphabets() by the same index.
        letters = new ArrayList<>();
        for (LearningItem item : new LearningItem().getAlphabets()) {
            letters.add(item.upperLetter);
        }
        gridView.setAdapter(new AlphaGridAdapter(getActivity(), letters, getInstance()));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops the track when another screen covers the grid, so it does not
        // keep playing underneath.
        AppHelper.getInstance().releaseMediaPlayer();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        Intent intent = new Intent(getActivity(), AbcdAct.class);
        intent.putExtra("position", pos);
        intent.putStringArrayListExtra("alphaList", letters);
        intent.putExtra("fromClass", "abcd");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // playSound stops whatever AppHelper was playing first, so coming back to the grid
        // restarts the track from the beginning instead of layering a second copy.
        AppHelper.getInstance().playSound("audio/instrumental.mp3");
    }
}
