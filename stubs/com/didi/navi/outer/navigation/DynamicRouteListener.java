// Stand-in for the navigation SDK's dynamic-route listener types: the navigation engine is not rebuilt.
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {
    /** The text shown with a dynamic route offer. */
    class TextParam {
        public boolean isInconsistentScence;
    }
}
