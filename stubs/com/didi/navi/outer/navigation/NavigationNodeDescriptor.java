// Stand-in for the navigation SDK's way-point node of a route, held as data.
package com.didi.navi.outer.navigation;

public class NavigationNodeDescriptor {
}
