// Stand-in for the map engine's label-bubble contract: its event-kind helpers; no engine event table is had, so no kind is a single, POI or ecology event.
package com.didi.map.alpha.maps.internal;

public interface ILableBubble {
    class LableBubbleUtils {
        public static boolean isTrafficSingleEvent(int kind) {
            return false;
        }

        public static boolean isPOIEvent(int type) {
            return false;
        }

        public static boolean isEcologyEvent(int type) {
            return false;
        }
    }
}
