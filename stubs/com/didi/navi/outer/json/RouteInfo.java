// Stand-in for the navigation SDK's route info.
package com.didi.navi.outer.json;

public class RouteInfo {
}
