// Stand-in for the map suggestion SDK's POI, held as data.
package com.didi.map.sug.business.data;

public class POI {
}
