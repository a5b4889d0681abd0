package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to "dBeginCharge": a page to open first, or the trip's record info. */
public class NOrderBeginChargeResponse extends BaseNetResponse {
    public BeginChargeData data;

    public static class BeginChargeData implements java.io.Serializable {
        /**
         * When set, this page opens before the trip's record info is used.
         */
        public String intercept_url;
        /**
         * Same type as CommonNOrderInfo.mRecordInfo, so it can be stored on the order as is.
         */
        public NOrderFinishResponse.NOrderFinishData recordInfo;
    }
}
