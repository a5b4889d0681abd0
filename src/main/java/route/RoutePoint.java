package route;

/**
 * A pass point of a route: its id, and the key its time window is stored under.
 */
public class RoutePoint {
    public int id;
    public int key;
}
