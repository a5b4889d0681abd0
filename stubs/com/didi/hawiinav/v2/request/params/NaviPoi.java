// Stand-in for the navigation SDK's guide point.
package com.didi.hawiinav.v2.request.params;

public class NaviPoi {
}
