// Stand-in for the map SDK's line options: the level, colours, widths and points of a line, kept as data.
package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

public class MapLineOptions {
    private int level;
    private int color;
    private int outlineColor;
    private float width;
    private float outlineWidth;
    private final List<MercatorPoint> points = new ArrayList<>();

    public MapLineOptions setLevel(int level) {
        this.level = level;
        return this;
    }

    public MapLineOptions setColors(int color, int outlineColor) {
        this.color = color;
        this.outlineColor = outlineColor;
        return this;
    }

    public MapLineOptions setWidth(float width, float outlineWidth) {
        this.width = width;
        this.outlineWidth = outlineWidth;
        return this;
    }

    public MapLineOptions setPoints(List<MercatorPoint> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        return this;
    }

    public int getLevel() {
        return level;
    }

    public int getColor() {
        return color;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public float getWidth() {
        return width;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public List<MercatorPoint> getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return "MapLineOptions{level=" + level + ", color=" + Integer.toHexString(color) + ", outline="
                + Integer.toHexString(outlineColor) + ", width=" + width + "/" + outlineWidth + ", points=" + points.size() + "}";
    }
}
