// Stand-in for the location SDK's listener wrapper: a listener, its update option and when it was
// requested.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.os.SystemClock;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

public class LocationListenerWrapper {
    private final DIDILocationListener listener;
    private final DIDILocationUpdateOption option;
    private final long requestTime = SystemClock.elapsedRealtime();

    public LocationListenerWrapper(DIDILocationListener listener, DIDILocationUpdateOption option) {
        this.listener = listener;
        this.option = option;
    }

    public DIDILocationListener getListener() {
        return listener;
    }

    public DIDILocationUpdateOption getOption() {
        return option;
    }

    /** When the wrapper was made, on the clock of DIDILocation.getTimestamp (elapsed realtime, ms). */
    public long getRequestTime() {
        return requestTime;
    }
}
