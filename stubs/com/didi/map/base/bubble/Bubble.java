// Stand-in for the map SDK's bubble: its overlay rectangles, each naming the bitmap options it is drawn from; nothing is drawn.
package com.didi.map.base.bubble;

import java.util.ArrayList;
import java.util.List;

public class Bubble {
    private final List<OverlayRect> overlayRects = new ArrayList<>();

    public void addOverlayRect(OverlayRect rect) {
        overlayRects.add(rect);
    }

    /** The rectangle at index, or null when there is none. */
    public OverlayRect getOverlayRect(int index) {
        return index >= 0 && index < overlayRects.size() ? overlayRects.get(index) : null;
    }

    public static class OverlayRect {
        public BaseBubbleBitmapOpt resourcePaths;

        public OverlayRect(BaseBubbleBitmapOpt resourcePaths) {
            this.resourcePaths = resourcePaths;
        }
    }
}
