// Stand-in for the navigation SDK's NavHighwayFacility event data.
package com.didi.navi.core.model;

public class NavHighwayFacility {
}
