/*
 * Holds one location fix in public mutable fields. The class does no checking, so any field left
 * unset keeps Java's default of zero, false or null.
 */
package navilocation;

/** A location fix in the form the navigation engine takes it. */
public class NaviLocation {
    public int type;
    public double latitude;
    public double longitude;
    public double altitude;
    /**
     * Nothing here keeps speed, speedKmh, speedMps and rawSpeed in agreement, so each one a reader
     * uses must be set.
     */
    public float speed;
    public float speedKmh;
    public float bearing;
    public double speedMps;
    public long elapsedTime;
    public float verticalAccuracy;
    public float heading;
    public int quality;
    public int satelliteCount;
    public long timestamp;
    public double rawSpeed;
    public double bearingAccuracy;
    public float course;
    public float speedAccuracy;
    public String extra;
    public boolean mock;
    public int sourceType;
}
