/*
 * Plain holder for a route request's kind, shared status object, route parameters and message.
 */
package app.route2;

import com.didi.navi.outer.json.RouteParam;

public class RouteRequest {

    public int kind;
    public RouteStatus state;
    public RouteParam routeParam;
    /**
     * Starts empty rather than null, so callers can append or print it without a null check.
     */
    public String message = "";

    public RouteRequest(int k, RouteStatus s) {
        kind = k;
        this.state = s;
    }

}
