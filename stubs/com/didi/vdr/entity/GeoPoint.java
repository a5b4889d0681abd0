// Stand-in for the dead-reckoning (VDR) SDK's GeoPoint value, handed between the map and the engine as it is.
package com.didi.vdr.entity;

public class GeoPoint {
}
