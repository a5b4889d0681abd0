// Stand-in for the map SDK's asynchronous HTTP helper: GET or POST on a background thread, the body or the failure to the callback.
package com.didi.hawaii.utils;

import com.didi.hawaii.net.NetUtil;

public class AsyncNetUtils {
    public interface Callback {
        void onSuccess(byte[] result);

        void onFailed(int statusCode, Exception e);
    }

    public static void doGet(String url, Callback callback) {
        run(url, null, false, callback);
    }

    public static void doPost(String url, byte[] data, Callback callback) {
        run(url, data, true, callback);
    }

    private static void run(String url, byte[] data, boolean post, Callback callback) {
        new Thread(() -> {
            NetUtil.NetResponse r;
            try {
                r = post ? NetUtil.doPost(url, data) : NetUtil.doGet(url);
            } catch (Exception e) {
                callback.onFailed(e instanceof NetUtil.StatusException ? ((NetUtil.StatusException) e).statusCode : -1, e);
                return;
            }
            callback.onSuccess(r.bytResponse);
        }, "AsyncNetUtils").start();
    }
}
