// Stand-in for the map SDK's navigation marker options, held as data.
package com.didi.map.outer.model;

public class NavMarkerOptions {
}
