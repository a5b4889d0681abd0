// Stand-in for the navigation SDK's traffic data.
package com.didi.navi.outer.json;

public class TrafficData {
}
