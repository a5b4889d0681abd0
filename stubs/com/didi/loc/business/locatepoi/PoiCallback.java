// Stand-in for the location SDK's POI callback type (handed to LocationHelper.setPoiCallback).
package com.didi.loc.business.locatepoi;

public interface PoiCallback {
}
