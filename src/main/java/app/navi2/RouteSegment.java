/*
 * Mutable holder for one route segment's type, index, length and points; passCount and
 * segmentCount start at zero.
 */
package app.navi2;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public int type;
    public int index;
    public int length;
    public LatLng point;
    public LatLng endPoint;
    public int passCount = 0;
    public int segmentCount = 0;

    public RouteSegment() {
        super();
    }
}
