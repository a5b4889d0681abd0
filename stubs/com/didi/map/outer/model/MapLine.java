// Stand-in for the map SDK's line on the map: its options as data, recoloured or removed on request; nothing is drawn.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMapExt;

public class MapLine {
    private final DidiMapExt map;
    private final MapLineOptions options;

    public MapLine(DidiMapExt map, MapLineOptions options) {
        this.map = map;
        this.options = options;
    }

    public MapLineOptions getOptions() {
        return options;
    }

    public void setColors(int color, int outlineColor) {
        options.setColors(color, outlineColor);
    }

    /** Takes the line off its map. */
    public void remove() {
        map.removeMapLine(this);
    }
}
