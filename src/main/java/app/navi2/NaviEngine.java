/*
 * Declares a navigation engine's init and release steps, its configuration, and a route request
 * from a start fix through way points to an end point.
 */
package app.navi2;

import app.navigation.LocationFix;
import app.navigation.NaviEngine.NaviConfig;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteDownloader;

import java.util.List;

public interface NaviEngine {
    void init();

    void release();

    NaviConfig getNaviConfig();

    RouteDownloader requestRoute(LocationFix start, LatLng end, List<LatLng> wayPoints, TrafficInfo trafficInfo);

}
