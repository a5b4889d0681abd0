/*
 * Each method posts one named request to the base URL from RequestEnv and returns what
 * NetRequestManager.send returns. The answer is read into the callback's type. The three order
 * requests share post, which sends only the order id as "oid"; the route query sends a travel id
 * instead.
 */
package com.peltelin.driver.order_serving.serving.biz;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse;
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderArrivedResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/** The serving requests of an order, sent to the host RequestEnv gives. */
public class RequestHttpBiz {

    public Object sendArrived(String oid, NetRequestCallback<NOrderArrivedResponse> callback) {
        return post("dArrived", oid, callback);
    }

    public Object beginCharge(NOrderInfo order, NetRequestCallback<NOrderBeginChargeResponse> callback) {
        // Takes the whole order but sends only its mOrderId, so order must not be null.
        return post("dBeginCharge", order.mOrderId, callback);
    }

    public Object applyArrived(String oid, NetRequestCallback<ApplyArrivedResponse> callback) {
        return post("dApplyArrived", oid, callback);
    }

    /**
     * Keyed by "travel_id" rather than by an order id.
     */
    public Object queryRoutePlanning(String travelId, NetRequestCallback<QueryRoutePlanningResponse> callback) {
        NetParam param = new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setName("dQueryRoutePlanning")
                .setRequestType(NetRequestType.POST)
                .addParam("travel_id", travelId)
                .build();
        return NetRequestManager.getInstance().send(param, callback);
    }

    /**
     * The name picks the API; oid is the only parameter.
     */
    private Object post(String name, String oid, NetRequestCallback<?> callback) {
        NetParam param = new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setName(name)
                .setRequestType(NetRequestType.POST)
                .addParam("oid", oid)
                .build();
        return NetRequestManager.getInstance().send(param, callback);
    }
}
