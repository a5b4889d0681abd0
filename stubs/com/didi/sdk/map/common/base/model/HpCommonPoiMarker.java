// Stand-in for the map-common SDK's home-page POI marker (only passed as a type to its click listener).
package com.didi.sdk.map.common.base.model;

public class HpCommonPoiMarker {
}
