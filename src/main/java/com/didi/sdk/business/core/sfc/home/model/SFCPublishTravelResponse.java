package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of the hitch-ride request that SFCHomeBiz reads into it. */
public class SFCPublishTravelResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        /**
         * Null when the answer has no tip; callers must check.
         */
        public String tip;
    }
}
