/*
 * Abstract RoutePlanner base that leaves the planner methods to subclasses and declares seven
 * constants, 0 to 6, beside public int status, speed and source fields, a description and two
 * RiskService references.
 */
package navi.location;

import app.route2.RoutePlanner;

import route.RiskService;

public abstract class NaviStatus implements RoutePlanner {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_LOCATED = 1;
    public static final int STATUS_MATCHED = 2;
    public static final int STATUS_OFF_ROUTE = 3;
    public static final int STATUS_SIGNAL_LOST = 4;
    public static final int STATUS_RECOVERED = 5;
    public static final int STATUS_ARRIVED = 6;

    public int status, speed, source;
    public String description;
    public RiskService riskService;
    public RiskService route;

}
