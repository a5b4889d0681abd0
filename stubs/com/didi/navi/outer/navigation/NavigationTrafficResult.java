// Stand-in for the navigation SDK's traffic result.
package com.didi.navi.outer.navigation;

public class NavigationTrafficResult {
}
