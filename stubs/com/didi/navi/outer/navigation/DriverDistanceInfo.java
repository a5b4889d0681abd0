// Stand-in for the navigation SDK's driver distance info of a route.
package com.didi.navi.outer.navigation;

public class DriverDistanceInfo {
}
