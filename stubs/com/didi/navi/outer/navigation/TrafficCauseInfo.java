// Stand-in for the navigation SDK's traffic cause.
package com.didi.navi.outer.navigation;

public class TrafficCauseInfo {
}
