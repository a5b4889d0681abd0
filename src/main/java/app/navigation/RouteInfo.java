package app.navigation;

/** One highlighted stretch of a route. */
public class RouteInfo {
}
