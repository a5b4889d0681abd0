// Stand-in for the common map SDK's screen/coordinate projection of a map; nothing is drawn, so it only marks that the map has one.
package com.didi.common.map;

public class Projection {
}
