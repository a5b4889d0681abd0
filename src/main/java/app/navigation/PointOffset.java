/*
 * Mutable holder of latitude, longitude and level, all starting at zero.
 */
package app.navigation;

public class PointOffset {
    public double latitude = 0d;
    public double longitude = 0d;
    public int level;
}
