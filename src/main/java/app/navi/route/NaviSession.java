package app.navi.route;

import com.didi.map.outer.model.LatLng;

/**
 * State of one guidance session: the last four points the camera showed (previous, last shown,
 * current, next), which BestViewParams reads.
 */
public class NaviSession {
    /**
     * Null until set; when set, indexes 0 to 3 are previous, last shown, current and next.
     */
    public LatLng[] visionPoints;
    public boolean tunnelMode;
    public int naviMode;
    public boolean flagValid;

    /**
     * Returns the array itself, so writes by a reader change the session.
     */
    public LatLng[] getVisionPoints() {
        return visionPoints;
    }

    public void setTunnelMode(boolean tunnelMode) {
        this.tunnelMode = tunnelMode;
    }

    public void setNaviMode(int naviMode) {
        this.naviMode = naviMode;
    }

    public void setFlagValid(boolean flagValid) {
        this.flagValid = flagValid;
    }
}
