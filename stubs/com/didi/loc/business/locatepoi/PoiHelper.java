// Stand-in for the location SDK's nearby-station (reverse-geocode) helper: the station service is not reachable here, so no station is known and no request has failed.
package com.didi.loc.business.locatepoi;

import android.content.Context;

import com.sdk.poibase.model.poi.ReverseStationsInfo;

public class PoiHelper {
    private final Context context;

    public PoiHelper(Context context) {
        this.context = context;
    }

    /** The station the service returned last; null while none is known. */
    public ReverseStationsInfo getLastStation() {
        return null;
    }

    /** The error of the last station request; 0 when none failed. */
    public int getErrorCode() {
        return 0;
    }
}
