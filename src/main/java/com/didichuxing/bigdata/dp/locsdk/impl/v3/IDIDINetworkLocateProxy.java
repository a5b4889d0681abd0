/*
 * Network-location proxy contract: enabling it, requesting a location through a DIDINLPRequester
 * with errors filled into an ErrInfo, and receiving network, result and fallback locations.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.LocData;

public interface IDIDINetworkLocateProxy {
    void setEnabled(boolean enabled);

    LocData requestLocation(DIDINLPRequester requester, ErrInfo errInfo);

    void handleNetworkLocation(DIDILocation nlpLoc);

    void handleLocationResult(DIDILocation nlpLoc);

    void handleFallbackLocation(DIDILocation locFj);
}
