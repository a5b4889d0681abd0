// Stand-in for the navigation SDK's location observer, which receives the fixes fed to guidance.
package com.didi.hawiinav.location;

import navilocation.NaviLocation;

public interface LocationObserver {
    void onNaviLocation(NaviLocation location);
}
