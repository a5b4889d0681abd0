package geo;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

/**
 * WGS-84 to GCJ-02 conversion with EvilTransform's offset polynomials; points outside China stay as they are.
 */
public class CoordUtils {
    /** Returns {lon, lat} in GCJ-02. */
    public static double[] convert(double lon, double lat) {
        if (EvilTransform.isOutOfChina(lon, lat)) {
            return new double[]{lon, lat};
        }
        // The polynomials take offsets from 105°E, 35°N.
        double dLat = EvilTransform.transformLat(lon - 105.0, lat - 35.0);
        double dLon = EvilTransform.transformLng(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * EvilTransform.PI;
        double magic = Math.sin(radLat);
        // Together, magic and sqrtMagic turn the offsets, which are in metres, into degrees of
        // latitude and longitude.
        magic = 1 - EvilTransform.ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((EvilTransform.EARTH_RADIUS * (1 - EvilTransform.ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * EvilTransform.PI);
        dLon = (dLon * 180.0) / (EvilTransform.EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * EvilTransform.PI);
        return new double[]{lon + dLon, lat + dLat};
    }
}
