/*
 * Carries the data for one lane marker: a map point, an optional bitmap, text labels and numeric
 * attributes. toString prints the values in a fixed comma-separated order without field names.
 */
package app.navigation;

import android.graphics.Bitmap;

import com.didi.map.outer.model.LatLng;

public class NavigationLaneDescriptor {
    /**
     * The point and bitmap start explicitly null, so readers must handle their absence.
     */
    public LatLng lanePoint = null;
    public Bitmap laneBitmap = null;
    public int laneIndex;
    public String laneText;

    public String laneLabel;
    public String laneDescription;
    public String laneTag;
    public int laneStyle;
    public int laneDirection;
    public String laneIcon;

    @Override
    public String toString() {
        // Prints index, point, text, label, icon, order, direction, distance, flag, tag and style,
        // in that order. This includes fields declared below the method but leaves out
        // `laneDescription` and `laneBitmap`.
        return "NavigationLaneDescriptor{ " +
                laneIndex +"," +

                lanePoint +"," +
                laneText +"," +
                laneLabel +"," +
                laneIcon +"," +
                laneOrder +"," +
                laneDirection +"," +

                laneDistance +"," +
                laneFlag +"," +
                laneTag +"," +
                laneStyle +
                "}";
    }

    public long laneDistance;
    public int laneOrder;
    public int laneFlag;

}
