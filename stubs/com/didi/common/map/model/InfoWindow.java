// Stand-in for the common map SDK's info window of a marker, held as data.
package com.didi.common.map.model;

public class InfoWindow {
}
