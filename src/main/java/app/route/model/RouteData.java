/*
 * Read-only view of one computed route. It gives the origin, destination, waypoints, sections,
 * road names, total distance, time, two point lists and traffic levels, plus a length lookup by
 * segment index.
 */
package app.route.model;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.RouteLine;

import java.util.List;

public interface RouteData {

    String getTitle();

    String getRouteName();

    String getRouteId();

    boolean isTolled();

    boolean isReversed();

    LatLng getOrigin();

    LatLng getDestination();

    List<WayPoint> getWayPoints();

    RouteLine.Section[] getSegments();

    List<String> getRoadNames();

    int getTotalDistance();

    int getTime();

    List<LatLng> getRoutePoints();

    List<LatLng> getPathPoints();

    List<Integer> getTrafficLevels();

    int getSegmentLength(int segmentIndex);

}
