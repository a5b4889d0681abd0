/*
 * Decides whether a coordinate counts as out of China and supplies helpers for planar offsets and
 * two polynomial-plus-sine terms. isOutOfChina first tests a longitude/latitude box, then
 * ray-casts the point against two static polygon groups. The polygon lists are filled once by the
 * static initializer and read on every call. They are public and mutable, so any change made
 * through them affects all later checks. The Location and OSLocationWrapper entry points unwrap to
 * isOutOfChina and answer false for null.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvilTransform {
    public static final double ECCENTRICITY_SQUARED = 0.006693421622965943;
    public static final double EARTH_RADIUS = 6378245.0;
    public static final double PI = 3.1415926535897932384626;
    /**
     * Each Pair is (longitude, latitude), matching how isInPolygons reads first and second.
     * Consecutive vertices form edges, and the last vertex closes back to the first.
     */
    public static List<Pair<Double, Double>> taiwanPolygon = new ArrayList<>();
    public static int counter = 0;
    public static List<Pair<Double, Double>> kinmenPolygon = new ArrayList<>();
    /**
     * A group is a list of polygons whose crossings isInPolygons counts together in a single pass.
     */
    public static List<List<Pair<Double, Double>>> regionGroupA = new ArrayList<>();
    public static List<Pair<Double, Double>> japanPolygon = new ArrayList<>();
    public static List<List<Pair<Double, Double>>> regionGroupB = new ArrayList<>();

    static {
        taiwanPolygon.add(new Pair(Double.valueOf(121.600456), Double.valueOf(25.522615)));
        taiwanPolygon.add(new Pair(Double.valueOf(122.424431), Double.valueOf(24.866503)));
        taiwanPolygon.add(new Pair(Double.valueOf(121.336784), Double.valueOf(21.053744)));
        taiwanPolygon.add(new Pair(Double.valueOf(119.425163), Double.valueOf(23.684774)));
        kinmenPolygon.add(new Pair(Double.valueOf(118.187034), Double.valueOf(24.435898)));
        kinmenPolygon.add(new Pair(Double.valueOf(118.436286), Double.valueOf(24.547123)));
        kinmenPolygon.add(new Pair(Double.valueOf(118.520744), Double.valueOf(24.42652)));
        kinmenPolygon.add(new Pair(Double.valueOf(118.254325), Double.valueOf(24.362735)));
        regionGroupA.add(taiwanPolygon);
        regionGroupA.add(kinmenPolygon);
        japanPolygon.add(new Pair(Double.valueOf(140.52269), Double.valueOf(45.644768)));
        japanPolygon.add(new Pair(Double.valueOf(149.179916), Double.valueOf(45.644768)));
        japanPolygon.add(new Pair(Double.valueOf(144.785385), Double.valueOf(35.817813)));
        japanPolygon.add(new Pair(Double.valueOf(130.634995), Double.valueOf(29.343875)));
        japanPolygon.add(new Pair(Double.valueOf(127.470932), Double.valueOf(32.7688)));
        regionGroupB.add(japanPolygon);
    }

    /**
     * A null Location yields false, so a missing fix is treated as not out of China.
     */
    public static boolean isOutOfChinaLocation(Location location) {
        if (location != null) {
            return isOutOfChina(location.getLongitude(), location.getLatitude());
        }
        return false;
    }

    // Planar approximation of the distance in metres, using a latitude-dependent earth radius.
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * PI / 180.0;
        // The radius falls linearly with latitude: 6378137 at lat1 = 0 and 6356725 at lat1 = 90.
        double radius = 21412.0 * (90.0 - lat1) / 90.0 + 6356725.0;
        // The east-west span is scaled by cos(lat1) only. With lat1 = 0 and a one-degree longitude
        // gap, dx = PI/180 * 6378137, about 111319.5 m.
        double dx = (lng2 * PI / 180.0 - lng1 * PI / 180.0) * (Math.cos(radLat1) * radius);
        double dy = (lat2 * PI / 180.0 - radLat1) * radius;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static boolean isOutsideChinaBox(double lng, double lat) {
        // The comparisons are strict, so a point exactly on a box edge counts as inside the box.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    public static boolean isInRegionGroupA(double lng, double lat) {
        return isInPolygons(lng, lat, regionGroupA);
    }

    public static boolean isOutOfChina(double lng, double lat) {
        // A point outside the box returns true without any polygon test. Inside the box, the
        // result is true only if the point falls in a group A or group B polygon.
        return isOutsideChinaBox(lng, lat) || (isInRegionGroupA(lng, lat) || isInRegionGroupB(lng, lat));
    }

    public static double transformLng(double x, double y) {
        // Sums a polynomial in x and y, a sqrt(|x|) term, and three sine groups each scaled by
        // 2/3. At (0, 0) the sine and root terms vanish, leaving 300.
        return x + 300.0d + (Double.parseDouble("2.0") * y) + (Double.parseDouble("0.1") * x * x) + ((Double.parseDouble("0.1") * x) * y) + (Double.parseDouble("0.1") * Math.sqrt(Math.abs(x))) + ((((Double.parseDouble("20.0") * Math.sin((Double.parseDouble("6.0") * x) * 3.1415926535897932384626d)) + (Double.parseDouble("20.0") * Math.sin((Double.parseDouble("2.0") * x) * 3.1415926535897932384626d))) * Double.parseDouble("2.0")) / Double.parseDouble("3.0")) + ((((Double.parseDouble("20.0") * Math.sin(3.1415926535897932384626d * x)) + (Double.parseDouble("40.0") * Math.sin((x / Double.parseDouble("3.0")) * 3.1415926535897932384626d))) * Double.parseDouble("2.0")) / Double.parseDouble("3.0")) + ((((Double.parseDouble("150.0") * Math.sin((x / Double.parseDouble("12.0")) * 3.1415926535897932384626d)) + (Double.parseDouble("300.0") * Math.sin((x / Double.parseDouble("30.0")) * 3.1415926535897932384626d))) * Double.parseDouble("2.0")) / Double.parseDouble("3.0"));
    }

    public static boolean isOutOfChinaWrapper(OSLocationWrapper wrapper) {
        if (wrapper != null) {
            // Both a null wrapper and a wrapper holding a null location give false.
            return isOutOfChinaLocation(wrapper.getLocation());
        }
        return false;
    }

    public static double transformLat(double x, double y) {
        // The same structure as transformLng but with a -100 base, and its last two sine groups
        // vary with y rather than x. At (0, 0) it returns -100.
        return (((Double.parseDouble("-100.0") + (Double.parseDouble("2.0") * x)) + (Double.parseDouble("3.0") * y)) + (Double.parseDouble("0.2") * y * y)) + (Double.parseDouble("0.1") * x * y) + (Double.parseDouble("0.2") * Math.sqrt(Math.abs(x))) + ((((Double.parseDouble("20.0") * Math.sin((Double.parseDouble("6.0") * x) * 3.1415926535897932384626d)) + (Double.parseDouble("20.0") * Math.sin((Double.parseDouble("2.0") * x) * 3.1415926535897932384626d))) * Double.parseDouble("2.0")) / Double.parseDouble("3.0")) + ((((Double.parseDouble("20.0") * Math.sin(3.1415926535897932384626d * y)) + (Double.parseDouble("40.0") * Math.sin((y / Double.parseDouble("3.0")) * 3.1415926535897932384626d))) * Double.parseDouble("2.0")) / Double.parseDouble("3.0")) + ((((Double.parseDouble("160.0") * Math.sin((y / Double.parseDouble("12.0")) * 3.1415926535897932384626d)) + (Double.parseDouble("320") * Math.sin((y * 3.1415926535897932384626d) / Double.parseDouble("30.0")))) * Double.parseDouble("2.0")) / Double.parseDouble("3.0"));
    }

    // Ray casting: counts distinct edge crossings above the point; an odd count means inside.
    public static boolean isInPolygons(double lng, double lat, List<List<Pair<Double, Double>>> list) {
        // One set serves every polygon in the group. Android's Pair compares by value, so a
        // crossing found twice at a shared vertex counts once. Crossings from different polygons
        // add up, so a point inside two overlapping polygons of one group comes out even, giving
        // false.
        Set<Pair<Double, Double>> crossings = new HashSet<>();
        for (List<Pair<Double, Double>> polygon : list) {
            int size = polygon.size();
            for (int index = 0; index < size; index++) {
                int nextIndex = index + 1;
                if (index == size - 1) {
                    nextIndex = 0;
                }
                double nextLng = polygon.get(nextIndex).first.doubleValue();
                double curLng = polygon.get(index).first.doubleValue();
                double nextLat = polygon.get(nextIndex).second.doubleValue();
                double curLat = polygon.get(index).second.doubleValue();
                // An edge lying entirely at or below the point's latitude cannot meet the upward
                // ray.
                if (lat >= curLat && lat >= nextLat) {
                    continue;
                }
                // Edges whose longitude span does not contain the point are skipped. So are
                // near-vertical edges, whose spread below about 1e-7 would make the interpolation
                // divide by almost zero.
                if ((nextLng - lng) * (lng - curLng) < 0.0 || Math.abs(nextLng - curLng) < 1.0000000116860974E-7) {
                    continue;
                }
                // Interpolates the edge's latitude at the point's longitude. For the edge
                // (2,2)-(0,2) and lng = 1: ((1-2)*2 + (0-1)*2) / (0-2) = 2.
                double crossLat = ((lng - curLng) * nextLat + (nextLng - lng) * curLat) / (nextLng - curLng);
                // The crossing counts only if it lies above the point and between the edge's
                // endpoint latitudes.
                if (crossLat > lat && (nextLat - crossLat) * (crossLat - curLat) >= 0.0) {
                    crossings.add(new Pair<>(lng, crossLat));
                }
            }
        }
        // For the square (0,0),(2,0),(2,2),(0,2) and point (1,1), only the top edge yields a
        // crossing (at latitude 2). The count of 1 is odd, so the point is inside.
        if (crossings.size() % 2 == 1) {
            return true;
        }
        return false;
    }

    public static boolean isInRegionGroupB(double lng, double lat) {
        return isInPolygons(lng, lat, regionGroupB);
    }

    public static double[] toPlanarOffset(double lng1, double lat1, double lng2, double lat2) {
        // Returns the same signed east and north components that distance squares and combines.
        // For lat1 = 0 and lng2 - lng1 = 1, the first element is about 111319.5 and the second is
        // 0 when lat2 = 0.
        double radLat1 = lat1 * PI / 180.0;
        double radius = 21412.0 * (90.0 - lat1) / 90.0 + 6356725.0;
        return new double[]{(lng2 * PI / 180.0 - lng1 * PI / 180.0) * (Math.cos(radLat1) * radius),
                (lat2 * PI / 180.0 - radLat1) * radius};
    }
}
