package app.route.model;

/** Where a route request comes from. */
public class RouteSource {
}
