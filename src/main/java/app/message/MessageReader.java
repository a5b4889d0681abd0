/*
 * Tells the server that a message was read by sending its id to the read endpoint. The instance
 * serves as its own callback and ignores both the success and the error result, so callers get no
 * outcome.
 */
package app.message;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

public class MessageReader implements NetRequestCallback<BaseNetResponse> {
    /**
     * Each call sends its own request. Nothing is cancelled or deduplicated, so the same id sent
     * twice produces two requests.
     */
    public void markRead(String id) {
        NetParam param = new NetParam.Builder()
                .setUrl("dReadMessage/index")
                .setBaseUrl(RequestEnv.getInstance().getBaseUrl())
                .setCacheable(true)
                .addParam("msg_id", id)
                .build();
        NetRequestManager.getInstance().send(param, this);
    }

    @Override
    public void onReceiveResponse(String url, BaseNetResponse result) {

    }

    @Override
    public void onReceiveError(String url, BaseNetResponse result) {

    }
}
