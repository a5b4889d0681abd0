/*
 * A single instance sends one "dHomeCards" request per call, carrying the login parameters and a
 * force flag. It maps the network manager's response and error callbacks onto
 * CardRequest.Callback. Only errno and errmsg are read from the reply, so success carries no data.
 */
package card;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

/** Fetches the home cards again ("dHomeCards"); errno 0 is a success, anything else an error. */
public final class CardService {
    private static final CardService INSTANCE = new CardService();

    public static CardService getInstance() {
        return INSTANCE;
    }

    /**
     * Sends force true as 1 and false as 0, and returns the handle from NetRequestManager.execute
     * untyped.
     */
    public Object request(CardRequest.Callback callback, boolean force) {
        NetParam param = new NetParam.Builder()
                .url("dHomeCards")
                .addCommonParams(RequestEnv.getInstance().getNeedLoginParams())
                .addParam("force", force ? 1 : 0)
                .build();
        return NetRequestManager.getInstance().execute(param, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse response) {
                // A null response counts as a failure and is reported as errno -1 with a null
                // message. A response with errno 5 becomes onError(5, errmsg).
                if (response != null && response.errno == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(response == null ? -1 : response.errno, response == null ? null : response.errmsg);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // Transport errors use the same mapping, so the caller cannot tell them apart from
                // a server error with the same errno.
                callback.onError(response == null ? -1 : response.errno, response == null ? null : response.errmsg);
            }
        });
    }
}
