// Stand-in for the map SDK's named route section, held as data.
package com.didi.map.base;

public class RouteSectionWithName {
}
