/*
 * Tests GeoUtils distances in metres on a sphere and its same-POI check, which compares positions.
 */
package map.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;

/** Distances on the sphere in metres; POIs at one position are the same, invalid ones never are. */
public class GeoUtilsTest {
    /**
     * The id and name are fixed, so two POIs built here differ only in latitude and longitude.
     */
    private static RpcPoi poi(double lat, double lng) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = "p";
        info.displayname = "n";
        info.lat = lat;
        info.lng = lng;
        return new RpcPoi(info);
    }

    @Test
    public void distanceAndSamePoi() {
        // A one-degree great-circle arc on a sphere of radius about 6371 km is about 111 195 m,
        // accepted within 100 m.
        assertEquals(111190, GeoUtils.calcDistance(0, 0, 0, 1), 100);
        assertEquals(0, GeoUtils.calcDistance(116.4, 39.9, 116.4, 39.9), 1);
        assertTrue(GeoUtils.isSameRpcPoi(poi(39.9, 116.4), poi(39.9, 116.4)));
        // A latitude difference of 0.1 degree is enough for the two POIs not to match.
        assertFalse(GeoUtils.isSameRpcPoi(poi(39.9, 116.4), poi(39.8, 116.4)));
        // A null POI never matches, even against a valid one.
        assertFalse(GeoUtils.isSameRpcPoi(poi(39.9, 116.4), null));
    }
}
