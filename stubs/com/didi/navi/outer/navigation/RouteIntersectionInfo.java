// Stand-in for the navigation SDK's intersection on a route, held as data.
package com.didi.navi.outer.navigation;

public class RouteIntersectionInfo {
}
