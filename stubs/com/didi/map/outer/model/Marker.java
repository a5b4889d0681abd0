// Stand-in for the map SDK's marker: its options, position, icon, visibility, alpha and scale kept as data; nothing is drawn.
package com.didi.map.outer.model;

import android.graphics.PointF;

import com.didi.map.outer.map.DidiMap;

public class Marker {
    private final DidiMap map;
    private final MarkerOptions options;
    private PointF pixelPosition;
    private PointF scale = new PointF(1f, 1f);
    private float alpha = 1f;
    private float angle;
    private DidiMap.OnMarkerClickListener clickListener;

    public Marker(DidiMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    /** Sets the position in screen pixels, through the map's projection. */
    public void setPositionByPixels(PointF point) {
        pixelPosition = point;
        if (map != null) {
            options.position(map.getProjection().fromScreenLocation(new android.graphics.Point((int) point.x, (int) point.y)));
        }
    }

    public PointF getPositionByPixels() {
        return pixelPosition;
    }

    public void setIcon(BitmapDescriptor2 icon) {
        options.icon(icon);
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }

    public void setScale(PointF scale) {
        this.scale = scale;
    }

    public PointF getScale() {
        return scale;
    }

    public PointF getAnchor() {
        return new PointF(options.getAnchorU(), options.getAnchorV());
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.clickListener = listener;
    }

    /** Hands a click to the listener; true when it consumed the click. */
    public boolean performClick() {
        return clickListener != null && clickListener.onMarkerClick(this);
    }

    public void remove() {
        if (map != null) {
            map.removeMarker(this);
        }
    }
}
