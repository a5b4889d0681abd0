package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of "dCheckTravelStatus": the trip's status. */
public class CheckTravelStatusResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        /**
         * Integer: null when the answer has no status, not 0.
         */
        public Integer status;
    }
}
