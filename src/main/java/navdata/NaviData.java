package navdata;

/**
 * Data the route engine and route manager hand out during guidance.
 */
public final class NaviData {
    /**
     * Only a namespace for the nested types, so the constructor is private.
     */
    private NaviData() {
    }

    /** Best camera view: the vision distance and whether the user is interacting. */
    public static class VisionFrame {
        /**
         * These fields start false and 0 until something fills them.
         */
        public boolean isInteract;
        public int bestVisionDist;
        public int interaction;
    }

    /** Guidance summary; nextTurnDist is the distance to the next turn in meters. */
    public static class RouteSummary {
        public int nextTurnDist;
    }

    public static class NaviSummary {
    }

    public static class RouteDetail {
    }

    public static class RouteStep {
    }

    public static class RoutePoint {
    }

    public static class SegmentMatch {
    }

    public static class GuideState {
    }

    public static class LaneInfo {
    }

    public static class RouteSection {
    }

    public static class RouteEvent {
    }
}
