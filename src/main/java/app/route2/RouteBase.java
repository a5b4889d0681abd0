package app.route2;

/**
 * Base of the route request and result records.
 */
public class RouteBase {
}
