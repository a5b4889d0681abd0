package query;

/**
 * A location fix as the POI queries send it.
 */
public class LocationInfo {
    /**
     * Unset fields keep Java defaults: zero, or null for strings.
     */
    public double latitude;
    public double longitude;
    public float accuracy;
    public double altitude;
    public float bearing;
    public float speed;
    public long time;
    public String provider;
    public String address;
}
