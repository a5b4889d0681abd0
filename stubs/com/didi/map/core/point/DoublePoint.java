// Stand-in for the map engine's double point.
package com.didi.map.core.point;

public class DoublePoint {
}
