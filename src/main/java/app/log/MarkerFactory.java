/*
 * Turns a drawable resource into a marker on the map given at construction. The resource is
 * decoded into a bitmap on every call and wrapped as the icon, then placed at the point with the
 * given anchor and z-index.
 */
package app.log;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

/**
 * Adds markers drawn from drawable resources to one map.
 */
public class MarkerFactory {
    public final Context context;
    public final DidiMap map;

    public MarkerFactory(Context context, DidiMap map) {
        this.context = context;
        this.map = map;
    }

    public Marker addMarker(int res, LatLng latLng, float rotation, float anchorX, float anchorY, int zIndex) {
        MarkerOptions options = new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), res)))
                .anchor(anchorX, anchorY)
                .zIndex(zIndex);
        Marker marker = map.addMarker(options);
        // Rotation is set on the marker the map returned, after it has been added, not through the
        // options.
        marker.setAngle(rotation);
        return marker;
    }
}
