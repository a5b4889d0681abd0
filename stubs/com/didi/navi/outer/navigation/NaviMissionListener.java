// Stand-in for the navigation SDK's mission listener.
package com.didi.navi.outer.navigation;

public interface NaviMissionListener {
}
