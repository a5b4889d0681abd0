// Stand-in for the map suggestion SDK's search page: a plain Activity holding the static distance-check model and the list-click listener the app hooks; the suggestion list itself is not rebuilt.
package com.didi.map.sug.business.view;

import android.app.Activity;
import android.widget.AdapterView;

import sugdistance.CheckDistanceModel;

public class SugSearchActivity extends Activity {
    public static CheckDistanceModel mCheckDistanceModel;

    /** Positions of the list rows clicked, in order. */
    public final java.util.List<Integer> clickedPositions = new java.util.ArrayList<>();

    public AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> clickedPositions.add(position);
}
