/*
 * Loads one page of inbox messages from the server and keeps a stored copy of the tab list, so a
 * page can still show tabs when the server sends none. fetchMessages cancels the previous request,
 * sends a new one on the worker thread type, and calls prepare on each returned message. It then
 * either saves the returned tabs through DelegatingConfigApi or replaces the response with the
 * saved tabs, and passes the result to the caller. The static pendingRequest handle is shared by
 * all calls.
 */
package app.message;

import android.content.Context;

import androidx.annotation.Nullable;

import app.msg.api.DelegatingConfigApi;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.peltelin.driver.util.ThreadType;

import java.util.ArrayList;
import java.util.List;

public class MessageListLoader {
    /**
     * Handle returned by the latest send. It stays set after that request completes, and
     * cancelPending reads it.
     */
    public static Object pendingRequest;

    public static void cancelPending() {
        if (pendingRequest != null) {
            NetRequestManager.getInstance().cancel(pendingRequest);
        }
    }

    /**
     * type, pageNo and pageSize are sent unchanged as type, page_no and page_size. The callback
     * receives either the server's page or a fallback page that holds only the stored tabs.
     */
    public static void fetchMessages(Context context, int type, int pageNo, int pageSize, final NetRequestCallback<PagerInfo> callback) {
        cancelPending();
        NetParam param = new NetParam.Builder()
                .setUrl("dMessageBox/index")
                .setBaseUrl(RequestEnv.getInstance().getBaseUrl())
                .setCacheable(true)
                .setThreadType(ThreadType.WORKER)
                .addParam("type", type)
                .addParam("page_no", pageNo)
                .addParam("page_size", pageSize)
                .build();
        pendingRequest = NetRequestManager.getInstance().send(param, new NetRequestCallback<PagerInfo>() {

            @Override
            public void onReceiveResponse(@Nullable String url, PagerInfo t) {
                if (t != null && t.data != null && t.data.mList != null) {
                    for (HomeMsg homeMsg : t.data.mList) {
                        homeMsg.prepare();
                    }
                }
                // Any one of these triggers the fallback: no response, no data, nonzero errno, or
                // an empty tab list. For example, errno 1 with three tabs discards both those tabs
                // and the prepared messages, and returns only the stored tabs.
                if (t == null || t.data == null || t.errno != 0 || t.data.mTabDatas == null || t.data.mTabDatas.size() <= 0) {
                    // Fall back to the stored tab pages when the response carries none
                    t = new PagerInfo();
                    t.data = new PagerInfo.Data();
                    t.data.mTabDatas = new ArrayList<>();
                    t.data.mTabDatas.addAll(DelegatingConfigApi.getInstance().getPages());
                } else {
                    // Good tabs overwrite the stored copy, so the next fallback shows them.
                    DelegatingConfigApi.getInstance().setPages(t.data.mTabDatas);
                }
                callback.onReceiveResponse(url, t);
            }

            @Override
            public void onReceiveError(@Nullable String url, BaseNetResponse result) {
                // Errors pass straight through without the fallback tabs.
                callback.onReceiveError(url, result);
            }
        });
    }

}
