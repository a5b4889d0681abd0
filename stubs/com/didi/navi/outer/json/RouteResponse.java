// Stand-in for the navigation SDK's route response (types only).
package com.didi.navi.outer.json;

public class RouteResponse {
    public static class Segment {
    }
}
