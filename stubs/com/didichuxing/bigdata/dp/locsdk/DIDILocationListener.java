// Stand-in for the location SDK's listener of location updates.
package com.didichuxing.bigdata.dp.locsdk;

public interface DIDILocationListener {

    void onLocationChanged(DIDILocation location);

    void onLocationError(int errCode, ErrInfo errInfo);

    void onStatusUpdate(String provider, int status, String description);
}
