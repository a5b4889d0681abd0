// Stand-in for the POI SDK's way-point pair: a way point of a trip, held as data.
package com.sdk.poibase;

public class WayPointDataPair {
}
