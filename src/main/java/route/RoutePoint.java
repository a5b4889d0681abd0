package route;

/**
 * A pass point of a route: its id, and the key its time window is stored under; its place on the
 * route (inIndex, coorIndex into the path), name, tag, kind and eta.
 */
public class RoutePoint {
    public int id;
    public int key;
    public int inIndex;
    public int coorIndex;
    public String name;
    public String tag;
    public int kind;
    public int eta;
}
