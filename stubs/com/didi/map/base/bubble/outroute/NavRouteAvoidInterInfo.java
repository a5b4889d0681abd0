// Stand-in for the map SDK's avoided-intersection info of a route, held as data.
package com.didi.map.base.bubble.outroute;

public class NavRouteAvoidInterInfo {
}
