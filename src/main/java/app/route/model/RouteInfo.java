/*
 * Mutable route summary with distance, duration, and start and end times. Its three lists start
 * empty, so they are not null unless they are reassigned.
 */
package app.route.model;

import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteInfo {
    public String routeId;
    public String routeName;
    public long totalDistance;
    public long duration;
    public long startTime;
    public long endTime;
    public List<LatLng> routePoints = new ArrayList<>();
    public List<LatLng> pathPoints = new ArrayList<>();
    public List<RouteStep> steps = new ArrayList<>();

    /**
     * One step of the route, with its own length, road name, duration and label.
     */
    public static class RouteStep {
        public long length;
        public String roadName;
        public long duration;
        public String label;
    }
}
