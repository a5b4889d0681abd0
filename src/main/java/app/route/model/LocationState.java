/*
 * Mutable location snapshot that starts with accuracy -1, an empty provider and valid set to false
 * until the fields are filled.
 */
package app.route.model;

public class LocationState {
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double heading = 0.0;
    public float speed = 0.0f;
    public float accuracy = -1.0f;
    public int status = 0;
    public String provider = "";
    public long timestamp = 0;
    public long elapsedTime = 0;
    public boolean valid = false;
}
