/*
 * Builds one POST to RequestEnv's base URL under the name dHomeClick, with the params added as
 * given, and sends it through NetRequestManager.
 */
package com.didi.sdk.business.core.home.api;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;

import java.util.Map;

/** Reports a home click to the server ("dHomeClick") with the given params. */
public final class HomeApiRequest {

    /**
     * The class is for static use only.
     */
    private HomeApiRequest() {
    }

    /**
     * Returns whatever send returns, typed as Object; the answer itself reaches the callback.
     */
    public static Object request(Map<String, ?> params, NetRequestCallback<BaseNetResponse> callback) {
        return NetRequestManager.getInstance().send(new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setName("dHomeClick")
                .setRequestType(NetRequestType.POST)
                .addParams(params)
                .build(), callback);
    }
}
