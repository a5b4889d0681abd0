// Stand-in for the safety SDK's event client: each event's fields are posted as JSON to url on a worker thread.
package com.didi.safety.god.http;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class GodHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    public static volatile String url = "https://security.example/sec/risk-gateway/common/safety_god_event";

    private GodHttpClient() {
    }

    public static void send(Map<String, Object> params) {
        final String json = new Gson().toJson(params);
        final String target = url;
        WORKER.execute(() -> {
            Request request = new Request.Builder().url(target)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            try (Response ignored = CLIENT.newCall(request).execute()) {
                // a beacon's answer is not used
            } catch (Exception ignored) {
                // a lost beacon is not retried
            }
        });
    }
}
