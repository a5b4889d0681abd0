package navigation;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;

import java.util.List;

/** Answers a route's points in its place when a proxy key is configured. */
public interface RouteProxy {
    /**
     * Same signatures as NaviRoute.getWayPoints and getRoutePoints, so it can answer for them.
     */
    List<NavigationNodeDescriptor> getWayPoints();

    List<LatLng> getRoutePoints();
}
