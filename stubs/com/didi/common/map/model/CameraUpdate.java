// Stand-in for the common map SDK's camera update: a new target and, unless NaN, a new zoom.
package com.didi.common.map.model;

public class CameraUpdate {
    public final LatLng target;
    public final double zoom;

    public CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The camera position after this update is applied to the given one. */
    public CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target, Double.isNaN(zoom) ? current.zoom : zoom);
    }
}
