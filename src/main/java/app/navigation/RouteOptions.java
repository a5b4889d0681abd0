package app.navigation;

/**
 * Options of a route request, handed to the engine as they are.
 */
public class RouteOptions {
}
