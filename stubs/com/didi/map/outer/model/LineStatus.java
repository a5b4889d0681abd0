// Stand-in for the map SDK's route-line traffic colouring: one item per coloured stretch of shape points.
package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

public class LineStatus {
    public final List<Item> items = new ArrayList<>();

    public static class Item {
        public final int coorStart;
        public final int coorEnd;
        public final int color;
        public final int status;
        public final int width;

        public Item(int coorStart, int coorEnd, int color, int status, int width) {
            this.coorStart = coorStart;
            this.coorEnd = coorEnd;
            this.color = color;
            this.status = status;
            this.width = width;
        }
    }
}
