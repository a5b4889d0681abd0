/*
 * Map marker description with a numeric id, a LatLng position, a title, a snippet and an optional
 * Bitmap icon.
 */
package app.route.model;

import android.graphics.Bitmap;

import com.didi.common.map.model.LatLng;

public class MarkerInfo {

    public int id;
    public LatLng position = null;
    public String title;
    public String snippet;
    public Bitmap icon = null;

}
