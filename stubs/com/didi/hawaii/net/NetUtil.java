// Stand-in for the map SDK's blocking HTTP helper: GET or POST through OkHttp, the status and body as the response.
package com.didi.hawaii.net;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetUtil {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public static class NetResponse {
        public int statusCode;
        public byte[] bytResponse;
    }

    /** A response whose status is not 2xx; the status is kept for the caller. */
    public static class StatusException extends Exception {
        public final int statusCode;

        StatusException(int statusCode, String message) {
            super(message);
            this.statusCode = statusCode;
        }
    }

    public static NetResponse doGet(String url) throws Exception {
        return execute(new Request.Builder().url(url).build());
    }

    public static NetResponse doPost(String url, byte[] data) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), data == null ? new byte[0] : data);
        return execute(new Request.Builder().url(url).post(body).build());
    }

    private static NetResponse execute(Request request) throws Exception {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new StatusException(response.code(), "HTTP " + response.code() + " for " + request.url());
            }
            NetResponse r = new NetResponse();
            r.statusCode = response.code();
            r.bytResponse = response.body() == null ? null : response.body().bytes();
            return r;
        }
    }
}
