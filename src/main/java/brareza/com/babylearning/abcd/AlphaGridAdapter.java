/*
 * Shows the letter strings through AnaramAdapter's text cells unchanged, adding only a
 * package-visible reference to the fragment whose grid it fills.
 */
package brareza.com.babylearning.abcd;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import brareza.com.babylearning.anaram.AnaramAdapter;

/**
 * Grid adapter that shows each string in a text cell, for the grid of the given fragment.
 */
public class AlphaGridAdapter extends AnaramAdapter {
    Fragment fragment;

    public AlphaGridAdapter(Context context, ArrayList<String> items, Fragment fragment) {
        super(context, items);
        this.fragment = fragment;
    }
}
