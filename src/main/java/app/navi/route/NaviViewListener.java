/*
 * Declares what a navigation view offers to route code: toggling overview, zoom, traffic and
 * compass display, clearing overlays and route selection, placing car and start markers, supplying
 * route overlays and a route listener, and releasing the view.
 */
package app.navi.route;

import app.navigation.NavigationCameraDescriptor;
import com.didi.map.outer.model.NavMarkerOptions;

import java.util.List;

public interface NaviViewListener {

    public static final int STATE_OFF=0;
    public static final int STATE_ON=1;

    void setOverviewEnabled(boolean state);

    void setZoomEnabled(boolean state);

    void setTrafficVisible(boolean state);

    void setCompassVisible(boolean state);

    void clearOverlays();

    void clearRouteSelection();

    void setCarMarker(NavMarkerOptions options);

    void setStartMarker(NavMarkerOptions options);

    void setRouteOverlays(List<NavigationCameraDescriptor> overlays);

    void setRouteListener(NavigationCameraDescriptor onRouteListener);

    /**
     * View destroy
     */
    public void onDestroy();
}
