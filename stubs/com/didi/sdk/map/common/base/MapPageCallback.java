// Stand-in for the map-common SDK's page callback, registered with a POI marker controller (only passed as a type).
package com.didi.sdk.map.common.base;

public interface MapPageCallback {
}
