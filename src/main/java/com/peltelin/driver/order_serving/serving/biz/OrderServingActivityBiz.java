package com.peltelin.driver.order_serving.serving.biz;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.peltelin.driver.order_serving.serving.model.MsgBoxData;

/** The serving page's requests, sent to the host RequestEnv gives. */
public class OrderServingActivityBiz {

    /** The trip's newest message; onlyReadOnce 1 asks for a message not shown before. */
    public Object getMsgBox(int onlyReadOnce, String orderId, NetRequestCallback<MsgBoxData> callback) {
        // Example: onlyReadOnce 0 returns the newest message even if it was shown before.
        NetParam param = new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setName("getMsgBox")
                .setRequestType(NetRequestType.POST)
                .addParam("oid", orderId)
                .addParam("only_read_once", onlyReadOnce)
                .build();
        // Returns whatever send() returns for this request.
        return NetRequestManager.getInstance().send(param, callback);
    }
}
