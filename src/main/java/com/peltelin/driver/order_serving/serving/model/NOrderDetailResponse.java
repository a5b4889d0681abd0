package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of "dOrderDetail": the order as the server holds it now. */
public class NOrderDetailResponse extends BaseNetResponse {
    /**
     * Null when the reply has no order. ServingUtil.updateOrderInfo ignores a null.
     */
    public NOrderInfo data;
}
