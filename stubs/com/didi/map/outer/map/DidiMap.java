// Stand-in for the map SDK's map: keeps its markers, camera centre, zoom and view size as data; a renderer is not rebuilt, so nothing is drawn.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.eertheetrunhteddhroryfejffryc_2;
import com.didi.map.outer.model.eertheetrunhteddhroryfvrzbcsx;

import java.util.ArrayList;
import java.util.List;

public class DidiMap {
    /** Info window shown over the car marker. */
    public interface InfoWindow {
    }

    public interface MapListener {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Click listener of the obfuscated marker type. */
    public interface eertheetrunhteddhroryfmleek_2 {
        boolean onMarkerClick(eertheetrunhteddhroryfejffryc_2 marker);
    }

    private final List<Object> markers = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);
    private double zoom = 16;
    private int width;
    private int height;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Adds a marker of the obfuscated type. */
    public eertheetrunhteddhroryfejffryc_2 g(eertheetrunhteddhroryfvrzbcsx options) {
        eertheetrunhteddhroryfejffryc_2 marker = new eertheetrunhteddhroryfejffryc_2(options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Object marker) {
        markers.remove(marker);
    }

    /** The markers now on the map. */
    public List<Object> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
