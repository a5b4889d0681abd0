// Stand-in for the navigation SDK's future-traffic tip: the toast text, where the tag sits and its value.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class FutureTrafficDescriptor {
    public String toastInfo;
    public LatLng tagPosition;
    public String tagValue;
}
