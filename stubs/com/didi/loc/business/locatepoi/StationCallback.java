// Stand-in for the location SDK's nearby-station callback.
package com.didi.loc.business.locatepoi;

import com.sdk.poibase.model.poi.ReverseStationsInfo;

public interface StationCallback {
    void onSuccess(ReverseStationsInfo stationsInfo);

    void onError(int errorCode);
}
