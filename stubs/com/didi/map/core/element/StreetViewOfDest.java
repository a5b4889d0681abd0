// Stand-in for the map engine's destination street view.
package com.didi.map.core.element;

public class StreetViewOfDest {
}
