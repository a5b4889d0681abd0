package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to "dApplyArrived": the intercept to run, if any. */
public class ApplyArrivedResponse extends BaseNetResponse {
    /**
     * Null when there is no intercept to run.
     */
    public InterceptModel interceptModel;
}
