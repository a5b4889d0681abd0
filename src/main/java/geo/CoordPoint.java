package geo;

import com.didi.common.map.model.LatLng;

/**
 * A coordinate with the name of its coordinate system.
 */
public class CoordPoint {
    /**
     * Which system the point is in comes from coordType.
     */
    public final LatLng latLng;
    public final String coordType;

    public CoordPoint(LatLng latLng, String coordType) {
        this.latLng = latLng;
        this.coordType = coordType;
    }
}
