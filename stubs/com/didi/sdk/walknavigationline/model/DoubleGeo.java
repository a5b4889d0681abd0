// Stand-in for the walk-navigation SDK's geo point: a latitude and longitude in degrees.
package com.didi.sdk.walknavigationline.model;

/** A point of a walk line. */
public class DoubleGeo {
    public double lat;
    public double lng;
}
