// Stand-in for the common map SDK's map handle, the map that POI markers are shown on (only passed as a type).
package com.didi.common.map.model;

public class MapHandle {
}
