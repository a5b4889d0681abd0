// Stand-in for the navigation SDK's route request parameters, passed on as they are.
package com.didi.navi.outer.json;

public class RouteParam {
}
