// Stand-in for the common map SDK's marker.
package com.didi.common.map.model;

public class Marker {
}
