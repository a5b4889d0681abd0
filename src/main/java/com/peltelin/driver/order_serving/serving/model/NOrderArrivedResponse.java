package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to "dArrived"; its data carries the late rule and, on a refusal, the intercept. */
public class NOrderArrivedResponse extends BaseNetResponse {
    public OrderArrivedData data;

    /**
     * Extends InterceptModel so one data object serves both an accepted and a refused arrival.
     */
    public static class OrderArrivedData extends InterceptModel {
        /**
         * Null when the server sends no late rule.
         */
        public OrderLateControl lateControl;
    }
}
