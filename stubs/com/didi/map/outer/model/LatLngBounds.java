// Stand-in for the outer map's lat/lng bounds.
package com.didi.map.outer.model;

public class LatLngBounds {
}
