package app.navi.route;

/** A route-match setting for the route manager. */
public class RouteMatch {
}
