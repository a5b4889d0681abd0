// Stand-in for the map SDK's marker options under their obfuscated name (as the callers write it): kept as data.
package com.didi.map.outer.model;

public class eertheetrunhteddhroryfvrzbcsx {
    public final LatLng position;
    public boolean visible = true;
    public BitmapDescriptor2 icon;
    public int zIndex;
    public boolean is3D;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public eertheetrunhteddhroryfvrzbcsx(LatLng position) {
        this.position = position;
    }

    public eertheetrunhteddhroryfvrzbcsx visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** Icon. */
    public eertheetrunhteddhroryfvrzbcsx rendaro(BitmapDescriptor2 icon) {
        this.icon = icon;
        return this;
    }

    public eertheetrunhteddhroryfvrzbcsx zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public eertheetrunhteddhroryfvrzbcsx is3D(boolean is3D) {
        this.is3D = is3D;
        return this;
    }

    /** Anchor. */
    public eertheetrunhteddhroryfvrzbcsx eertheetrunhteddhroryfyzeltqiq(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
