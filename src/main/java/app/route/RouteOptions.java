package app.route;

import java.util.ArrayList;

import app.route2.RouteBase;
import app.navi2.RouteSegment;

/**
 * 路线规划选项类 / Route Options
 */
public class RouteOptions extends RouteBase {

    /** TYPE WALK */
    public static final int TYPE_WALK = 2;
    /** TYPE BUS */
    public static final int TYPE_BUS = 6;
    /** TYPE OTHER*/
    public static final int TYPE_OTHER = 7;

    /** 路线途经点 / Route Way Points */
    public ArrayList<RouteSegment> waypoints;

    /** 路线偏好 */
    public int priority = 0;

    /** 路线标签 */
    public String label;

}
