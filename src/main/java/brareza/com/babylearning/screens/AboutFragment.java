/*
 * Inflates the about layout; getInstance creates one fragment on first use and afterwards always
 * returns that same object.
 */
package brareza.com.babylearning.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brareza.com.babylearning.R;

/**
 * A page about the app: its name, version and what it teaches.
 */
public class AboutFragment extends Fragment {

    /**
     * Static, so every screen that shows the about page gets this one fragment, and it stays alive
     * past the activity that first attached it.
     */
    private static AboutFragment instance;

    public static AboutFragment getInstance() {
        if (instance == null)
            instance = new AboutFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about, container, false);
    }
}
