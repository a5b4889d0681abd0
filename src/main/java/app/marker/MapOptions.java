/*
 * Mutable option holder whose defaults are enabled true, zoom 50 and padding 18.
 */
package app.marker;

public class MapOptions {
    public boolean enabled = true;
    public int zoom = 50;
    public float padding = 18;
}
