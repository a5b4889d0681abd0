// Stand-in for the map SDK's marker type (obfuscated name kept as the callers write it): its options and click listener kept as data; the engine is not rebuilt.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class eertheetrunhteddhroryfejffryc_2 {
    public eertheetrunhteddhroryfvrzbcsx options;
    public boolean infoWindowShown;
    private DidiMap.eertheetrunhteddhroryfmleek_2 clickListener;

    public eertheetrunhteddhroryfejffryc_2() {
    }

    public eertheetrunhteddhroryfejffryc_2(eertheetrunhteddhroryfvrzbcsx options) {
        this.options = options;
    }

    public void setOnClickListener(DidiMap.eertheetrunhteddhroryfmleek_2 listener) {
        this.clickListener = listener;
    }

    /** Hands a click to the listener; true when it consumed the click. */
    public boolean performClick() {
        return clickListener != null && clickListener.onMarkerClick(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
