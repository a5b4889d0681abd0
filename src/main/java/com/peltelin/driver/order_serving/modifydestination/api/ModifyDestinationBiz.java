/*
 * Posts an accept (1) or reject (2) answer to a destination update, tagged with a role (driver 1,
 * passenger 2), to the dUpdateDestReply/index endpoint, along with the device's current location.
 */
package com.peltelin.driver.order_serving.modifydestination.api;

import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.peltelin.driver.util.ThreadType;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationReplyResponse;

public class ModifyDestinationBiz {

    public static final int ACCEPT_STATUS_ACCEPT = 1;

    public static final int ACCEPT_STATUS_REJECT = 2;

    public static final int ROLE_DRIVER = 1;

    public static final int ROLE_PASSENGER = 2;

    public void cancelRequest(Object tag) {
        NetRequestManager.getInstance().cancel(tag);
    }

    /**
     * acceptStatus and role are sent as given, without checking them against the constants above.
     * The location is read when the request is built, and the callback runs on the main thread.
     * The result of sendRequest is returned unchanged.
     */
    public Object replyDestinationUpdate(String oid, String updateId,
                                         int acceptStatus, int role, NetRequestCallback<ModifyDestinationReplyResponse> callback) {
        NetParam param = new NetParam.Builder().
                baseUrl(RequestEnv.getInstance().getBaseUrl()).
                path("dUpdateDestReply/index").
                addParam("oid", oid).
                addParam("update_id", updateId).
                addParam("accept_status", acceptStatus).
                addParam("role", role).
                addParam("lat", LocationApi.getInstance().getLatitude()).
                addParam("lng", LocationApi.getInstance().getLongitude()).
                callbackThread(ThreadType.MAIN).build();
        return NetRequestManager.getInstance().sendRequest(param, callback);
    }
}
