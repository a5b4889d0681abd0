// Stand-in for the map SDK's extended map: keeps the lines added to it as data; a renderer is not rebuilt, so nothing is drawn.
package com.didi.map.outer.map;

import com.didi.map.outer.model.MapLine;
import com.didi.map.outer.model.MapLineOptions;

import java.util.ArrayList;
import java.util.List;

public class DidiMapExt {
    private final List<MapLine> lines = new ArrayList<>();

    /** Adds a line made from the options; null options add nothing. */
    public synchronized MapLine addMapLine(MapLineOptions options) {
        if (options == null) {
            return null;
        }
        MapLine line = new MapLine(this, options);
        lines.add(line);
        return line;
    }

    public synchronized void removeMapLine(MapLine line) {
        lines.remove(line);
    }

    /** The lines now on the map. */
    public synchronized List<MapLine> getMapLines() {
        return new ArrayList<>(lines);
    }
}
