// Stand-in for the map SDK's Mercator-projected point.
package com.didi.map.outer.model;

public class MercatorPoint {
    public double x;
    public double y;

    public MercatorPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
