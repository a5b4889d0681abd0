package geo;

/**
 * A located point: latitude, longitude and altitude.
 */
public class LocationPoint {
    /**
     * All three fields are 0.0 until they are set.
     */
    public double latitude;
    public double longitude;
    public double altitude;
}
