/*
 * Bundles a route's start and end coordinates, the drawable resource for each end's icon, and the
 * waypoints between them.
 */
package app.map.bubble;

import androidx.annotation.DrawableRes;

import com.didi.map.outer.model.LatLng;
import com.sdk.poibase.WayPointDataPair;

import java.util.ArrayList;

public class RoutePoints {
    public LatLng start;
    @DrawableRes
    public int startIconRes;
    public LatLng end;
    @DrawableRes
    public int endIconRes;
    /**
     * Starts as an empty list, but the five-argument constructor replaces it with the caller's
     * list, which may be null.
     */
    public ArrayList<WayPointDataPair> waypoints = new ArrayList<>();

    /**
     * Leaves both coordinates null and both icon resources 0.
     */
    public RoutePoints() {

    }

    public RoutePoints(LatLng start, @DrawableRes int startIconRes,
                       LatLng end, @DrawableRes int endIconRes) {
        this.start = start;
        this.startIconRes = startIconRes;
        this.end = end;
        this.endIconRes = endIconRes;
    }

    public RoutePoints(LatLng start, int startIconRes,
                       LatLng end, int endIconRes,
                       ArrayList<WayPointDataPair> waypoints) {
        this.start = start;
        this.startIconRes = startIconRes;
        this.end = end;
        this.endIconRes = endIconRes;
        this.waypoints = waypoints;
    }
}
