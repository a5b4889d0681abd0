/*
 * Mutable settings object whose four fields start from the public default constants. toString
 * reports these fields under labels that differ from the field names.
 */
package map.heat;

public class HeatInfoConfig {
    public static final long FREQUENCY_DEFAULT = 180;
    public static final int MAX_RADIUS_DEFAULT = 50000;
    public static final double ALPHA_DEFAULT = 0.75d;
    public static final int ZOOM_DEFAULT = 7;
    public long frequency = FREQUENCY_DEFAULT;
    public int maxRadius = MAX_RADIUS_DEFAULT;
    public double heatAlpha = ALPHA_DEFAULT;
    public int zoom = ZOOM_DEFAULT;

    @Override
    public String toString() {
        return "XHeatInfoApolloBean{mFrequency=" + this.frequency + ", mMaxRadius=" + this.maxRadius + ", mHeatAlpha=" + this.heatAlpha + ", mZoom=" + this.zoom + '}';
    }
}
