// Stand-in for the navigation SDK's route result (types only).
package com.didi.navi.outer.json;

public class RouteResult {
    public static class Segment {
    }
}
