// Stand-in for the navigation SDK's route tag key.
package com.didi.navi.outer;

public class RouteTagKey {
}
