/*
 * Static geometry helpers that pick a coordinate system name for a map vendor, compare coordinates
 * or RpcPoi positions exactly or within a tolerance, and compute great-circle distance in metres
 * from the two constants above.
 */
package map.poi;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {

    // 地球半径(单位m)
    public static double EARTH_RADIUS = 6.3706935E06;

    // 转化为弧度(rad)
    public static double DEG_TO_RAD = 0.01745329252;


    /**
     * 获取当前地图服务商对应的坐标系
     */
    public static String getCoordSystem(MapVendor vendor) {
        // Every vendor other than Google, including null, gets "gcj02".
        String coord = "gcj02";
        if (vendor == MapVendor.GOOGLE) {
            coord = "wgs84";
        }
        return coord;
    }

    public static boolean isSameLatLngApprox(LatLng latLng1, LatLng latLng2) {
        if (latLng1 == null || latLng2 == null) {
            return false;
        }
        return isCloseEnough(latLng1.latitude, latLng2.latitude) && isCloseEnough(latLng1.longitude, latLng2.longitude);
    }

    public static boolean isCloseEnough(double value1, double value2) {
        // The float literal is widened to double, so the threshold is about 9.99999975e-6 degrees,
        // just under 1e-5; a NaN input always fails the test.
        return Math.abs(value1 - value2) <= 0.00001f;
    }


    /**
     * 判断两个坐标点是否完全相同
     */
    public static boolean isSameLatLng(LatLng latLng1, LatLng latLng2) {
        if (latLng1 == null || latLng2 == null) {
            return false;
        }
        return latLng1.latitude == latLng2.latitude && latLng1.longitude == latLng2.longitude;
    }


    /**
     * 判断是不是同一个rpcPoi
     */
    public static boolean isSameRpcPoi(RpcPoi rpcPoi1, RpcPoi rpcPoi2) {
        if (rpcPoi1 == null || !rpcPoi1.isValid() || rpcPoi2 == null
                || !rpcPoi2.isValid()) {
            return false;
        }
        // Positions are compared with exact double equality, not with the tolerance of
        // isSameLatLngApprox.
        LatLng latLng1 = new LatLng(rpcPoi1.base_info.lat, rpcPoi1.base_info.lng);
        LatLng latLng2 = new LatLng(rpcPoi2.base_info.lat, rpcPoi2.base_info.lng);
        return isSameLatLng(latLng1, latLng2);
    }

    /**
     * 通过经纬度计算地球上两点之间的距离
     *
     * @param lng1 - 位置1经度
     * @param lat1 - 位置1纬度
     * @param lng2 - 位置2经度
     * @param lat2 - 位置2纬度
     * @return 两点之间的距离
     */
    public static double calcDistance(double lng1, double lat1, double lng2, double lat2) {

        double radLat1 = lat1 * DEG_TO_RAD;
        double radLat2 = lat2 * DEG_TO_RAD;

        double a = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(lng1 * DEG_TO_RAD - lng2 * DEG_TO_RAD);
        // Rounding can push the cosine slightly past 1 or -1, where Math.acos returns NaN, so it
        // is clamped first.
        if (a > 1) {
            a = 1d;
        } else if (a < -1) {
            a = -1d;
        }
        // Example: two points on the equator one degree of longitude apart give acos(cos 1°) ≈
        // 0.0174533 rad, and 0.0174533 × 6370693.5 ≈ 111190 m.
        return EARTH_RADIUS * Math.acos(a);
    }

}
