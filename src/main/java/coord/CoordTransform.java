package coord;

import geo.CoordUtils;

/**
 * Converts a raw WGS-84 fix to GCJ-02; the altitude is kept.
 */
public class CoordTransform {
    /** Returns {lon, lat, alt}. */
    public static double[] transform(double lon, double lat, double alt) {
        // CoordUtils.convert returns {lon, lat}; only these two values change.
        double[] lonLat = CoordUtils.convert(lon, lat);
        return new double[]{lonLat[0], lonLat[1], alt};
    }
}
