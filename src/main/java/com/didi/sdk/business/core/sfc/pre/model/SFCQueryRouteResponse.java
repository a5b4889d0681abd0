package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of the hitch-ride trip request that SfcTravelRequests reads into it. */
public class SFCQueryRouteResponse extends BaseNetResponse {
    /**
     * Null when the answer holds no route.
     */
    public SFCRouteDialogModel routeDialogModel;
}
