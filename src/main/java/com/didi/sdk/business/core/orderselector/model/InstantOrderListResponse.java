/*
 * Public holders for the order-list answer; any field the answer does not fill stays null.
 */
package com.didi.sdk.business.core.orderselector.model;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonObject;

import java.util.List;

/** The order selector's list of instant orders, or why none may be shown. */
public class InstantOrderListResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public OrderInfo orderInfo;
        /**
         * Kept as an untyped JsonObject, so whoever receives it picks out its fields.
         */
        public JsonObject disableInfo;
        public OnlineStateBusinessServiceProvider.SetOnlineStatusResponse onlineStatusResponse;
    }

    public static class OrderInfo {
        public List<BroadOrder> broadOrders;
    }
}
