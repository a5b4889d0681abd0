// Stand-in for the outer map's car marker.
package com.didi.map.outer.model;

public class CarMarker {
}
