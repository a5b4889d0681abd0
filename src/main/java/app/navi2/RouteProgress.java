/*
 * Mutable record of a route session: route points, segments, named sections, passed and trail
 * points with timestamps, current and offset indices, and a paused flag, all public fields.
 */
package app.navi2;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteProgress {
    
    /**
     * segmentIndex starts at -1, the same value as this sentinel.
     */
    public static final int INVALID_INDEX = -1;
    
    /**
     * routePoints and segments start null, unlike the other lists, so they must be assigned before
     * use.
     */
    public ArrayList<LatLng> routePoints;
    public ArrayList<RouteSegment> segments;
    public ArrayList<RouteSectionWithName> routeSections = new ArrayList<RouteSectionWithName>();
    public ArrayList<LatLng> passedPoints = new ArrayList<LatLng>();
    public ArrayList<LatLng> trailPoints = new ArrayList<LatLng>();
    public ArrayList<Long> timestamps = new ArrayList<Long>();
    public int currentIndex;
    public int offsetIndex = 0;
    public int naviType = 0;
    public String routeName;
    public boolean paused = false;
    public int segmentIndex = -1;
    public LatLng lastPosition = null;
    
}
