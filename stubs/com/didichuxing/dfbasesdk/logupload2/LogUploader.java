// Stand-in for the face/OCR base SDK's log uploader: each report is posted as JSON (common params plus the report's fields) to the uploader's URL on a worker thread; the maker's payload encryption is not rebuilt.
package com.didichuxing.dfbasesdk.logupload2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogUploader {
    private static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    static volatile String defaultUrl;
    static volatile String publicKey;

    private volatile String url;
    private final Map<String, Object> commonParams = new HashMap<>();

    public static void init(String url, String key) {
        defaultUrl = url;
        publicKey = key;
    }

    public LogUploader(String url, Map<String, Object> params) {
        this.url = url != null ? url : defaultUrl;
        if (params != null) {
            commonParams.putAll(params);
        }
    }

    /** Points the uploader at another scheme, host and port, keeping the path. */
    public void setHost(String host) {
        HttpUrl base = HttpUrl.get(host);
        url = HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void report(final Object log) {
        final String target = url;
        JsonObject body = GSON.toJsonTree(commonParams).getAsJsonObject();
        JsonObject fields = GSON.toJsonTree(log).getAsJsonObject();
        for (String key : fields.keySet()) {
            body.add(key, fields.get(key));
        }
        final String json = body.toString();
        WORKER.execute(() -> {
            Request request = new Request.Builder().url(target)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            try (Response ignored = CLIENT.newCall(request).execute()) {
                // the gateway's answer is not used
            } catch (Exception ignored) {
                // a lost log line is not retried
            }
        });
    }
}
