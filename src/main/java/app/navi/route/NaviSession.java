package app.navi.route;

import com.didi.map.outer.model.LatLng;

/**
 * State of one guidance session: the last four points the camera showed (previous, last shown,
 * current, next), which BestViewParams reads.
 */
public class NaviSession {
    public LatLng[] visionPoints;

    public LatLng[] getVisionPoints() {
        return visionPoints;
    }
}
