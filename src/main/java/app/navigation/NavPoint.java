package app.navigation;

/**
 * A point handed to the navigation engine, held as data.
 */
public class NavPoint {
    /**
     * Degrees. Both start at 0, which is a real position, not "unset".
     */
    public double latitude;
    public double longitude;
}
