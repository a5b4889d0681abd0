// Stand-in for the navigation SDK's way-point node of a route, held as data.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class NavigationNodeDescriptor {
    /** Position, path index, way-point index, passed, name, kind, tag, eta (obfuscated names). */
    public LatLng a;
    public int b;
    public int c;
    public boolean d;
    public String e;
    public int f;
    public String g;
    public int h;
}
