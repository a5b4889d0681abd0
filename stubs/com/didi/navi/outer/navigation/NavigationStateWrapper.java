// Stand-in for the navigation SDK's request state.
package com.didi.navi.outer.navigation;

public class NavigationStateWrapper {
}
