// Stand-in for the common map SDK's gesture settings of a map, held as data.
package com.didi.common.map;

public class UiSettings {
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
}
