/*
 * Mutable data holder for coordinates, altitude, level, weight and intensity values, with no
 * methods.
 */
package map.heat;

public class HeatCell {
    public int level;
    public double longitude;
    public double latitude;
    public double weight;
    public double altitude;
    public double intensity;
}
