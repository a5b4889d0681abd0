// Stand-in for the navigation SDK's NavSpeedInfo event data.
package com.didi.navi.core.model;

public class NavSpeedInfo {
}
