/*
 * Route waypoint whose location, order and segmentIndex start at null, 0 and -1.
 */
package app.route.model;

import com.didi.common.map.model.LatLng;

public class WayPoint {

    public LatLng location = null;
    public int order = 0;
    public int segmentIndex = -1;

}
