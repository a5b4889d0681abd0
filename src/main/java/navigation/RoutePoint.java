package navigation;

/** A point of a route record (its location). */
public class RoutePoint {
}
