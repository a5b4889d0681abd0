// Stand-in for the map SDK's projection: Web Mercator pixels at the map's zoom, centred on its camera target and view size.
package com.didi.map.outer.map;

import android.graphics.Point;

import com.didi.map.outer.model.LatLng;

public class Projection {
    private final DidiMap map;

    public Projection(DidiMap map) {
        this.map = map;
    }

    private double worldSize() {
        return 256 * Math.pow(2, map.getZoom());
    }

    private static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        LatLng c = map.getCenter();
        double size = worldSize();
        double x = (latLng.longitude - c.longitude) / 360.0 * size;
        double y = (mercatorY(latLng.latitude) - mercatorY(c.latitude)) * size;
        return new Point((int) Math.round(map.getWidth() / 2.0 + x), (int) Math.round(map.getHeight() / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = map.getCenter();
        double size = worldSize();
        double lng = c.longitude + (point.x - map.getWidth() / 2.0) / size * 360.0;
        double my = mercatorY(c.latitude) + (point.y - map.getHeight() / 2.0) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, lng);
    }
}
