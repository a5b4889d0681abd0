// Stand-in for the navigation SDK's NavLostVoicesInfo event data.
package com.didi.navi.core.model;

public class NavLostVoicesInfo {
}
