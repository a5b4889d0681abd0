/*
 * Compares coordinates within a fixed tolerance or exactly, and computes great-circle distance on
 * a sphere of radius EARTH_RADIUS_M using the spherical law of cosines.
 */
package app.map;

import com.didi.common.map.model.LatLng;

public class GeoUtils {

    public static double EARTH_RADIUS_M = 6370693.5;
    public static double DEG_TO_RAD = 0.01745329252;

    public static boolean isCoordinateClose(double coord1, double coord2) {
        // The bound is inclusive, about 0.00001 in the coordinates' own units.
        return Math.abs(coord1 - coord2) <= 9.999999747378752e-06;
    }

    /**
     * Null on either side gives false rather than throwing.
     */
    public static boolean isApproximatelyEqual(LatLng latLng1, LatLng latLng2) {
        return latLng1 != null
                && latLng2 != null
                && isCoordinateClose(latLng1.latitude, latLng2.latitude)
                && isCoordinateClose(latLng1.longitude, latLng2.longitude);
    }

    public static boolean isExactlyEqual(LatLng latLng1, LatLng latLng2) {
        return latLng1 != null
                && latLng2 != null
                && latLng1.latitude == latLng2.latitude
                && latLng1.longitude == latLng2.longitude;
    }

    /**
     * The x arguments act as longitudes and the y arguments as latitudes, both in degrees.
     */
    public static double haversineDistance(double x1, double y1, double x2, double y2) {
        double ax = x1 * DEG_TO_RAD;
        double ay = y1 * DEG_TO_RAD;
        double bx = x2 * DEG_TO_RAD;
        double by = y2 * DEG_TO_RAD;
        double ans = Math.sin(ay) * Math.sin(by) + Math.cos(ay) * Math.cos(by) * Math.cos(ax - bx);
        // Rounding can push the cosine just outside [-1, 1], where acos returns NaN, so the value
        // is clamped first.
        if (ans > 1) {
            ans = 1.0;
        } else if (ans < -1) {
            ans = -1.0;
        }
        return Math.acos(ans) * EARTH_RADIUS_M;
    }
}
