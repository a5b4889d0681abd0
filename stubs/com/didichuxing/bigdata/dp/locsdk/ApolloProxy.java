// Stand-in for the location SDK's remote-toggle proxy: no toggle service is reachable, so fusion
// and locate-mode switching stay on and the drift check keeps its 5 s interval.
package com.didichuxing.bigdata.dp.locsdk;

public final class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();
    private static final long DRIFT_CHECK_INTERVAL_MS = 5000L;

    private ApolloProxy() {
    }

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public static long getDriftCheckInterval() {
        return DRIFT_CHECK_INTERVAL_MS;
    }

    public boolean isFlpEnabled() {
        return true;
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    /** The GPS report toggle; on, since reports only reach the analytics stand-in. */
    public static boolean isEnabled() {
        return true;
    }

    /** No area is pushed, so locations are not restricted to one. */
    public static RestrictLatLngArea getRestrictLatLngArea() {
        return new RestrictLatLngArea();
    }

    /** A lat/lng box that locations must fall in while enabled; reportRate samples the report of one outside it (0 to 1). */
    public static class RestrictLatLngArea {
        public boolean enabled;
        public double minLng;
        public double maxLng;
        public double minLat;
        public double maxLat;
        public double reportRate;
    }

    /** Pushed toggle content; this stand-in has no toggles to read from it. */
    public void setConfig(String content) {
    }
}
