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
    private volatile String uploadHost;
    private volatile boolean syncUpload;
    private final Map<String, Object> commonParams = new HashMap<>();

    public static void init(String url, String key) {
        defaultUrl = url;
        publicKey = key;
    }

    public LogUploader(String url) {
        this(url, null);
    }

    public LogUploader(String url, Map<String, Object> params) {
        this.url = url != null ? url : defaultUrl;
        if (params != null) {
            commonParams.putAll(params);
        }
    }

    /** Points the uploader at another scheme, host and port, keeping the path (the host itself when there is no URL yet). */
    public void setHost(String host) {
        if (url == null) {
            url = host;
            return;
        }
        HttpUrl base = HttpUrl.get(host);
        url = HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void report(Object log) {
        send(url, log, null, false);
    }

    /** A plain text line, sent to the report URL. */
    public void log(String message) {
        send(url, java.util.Collections.singletonMap("log", message), null, false);
    }

    /** Drops the session's common params. */
    public void reset() {
        commonParams.clear();
    }

    /** Uploads go to this host (the report URL when none is set); sync sends them on the caller's thread. */
    public void setUploadHost(String host, boolean sync) {
        uploadHost = host;
        syncUpload = sync;
    }

    public void upload(Object log) {
        send(uploadHost != null ? uploadHost : url, log, null, syncUpload);
    }

    public void uploadWithTag(Object log, String tag, Map<String, Object> extra) {
        Map<String, Object> tagged = new HashMap<>();
        if (extra != null) {
            tagged.putAll(extra);
        }
        tagged.put("tag", tag);
        send(uploadHost != null ? uploadHost : url, log, tagged, syncUpload);
    }

    private void send(final String target, Object log, Map<String, Object> extra, boolean sync) {
        if (target == null) {
            return;
        }
        JsonObject body = GSON.toJsonTree(commonParams).getAsJsonObject();
        for (Object part : new Object[]{log, extra}) {
            if (part != null) {
                JsonObject fields = GSON.toJsonTree(part).getAsJsonObject();
                for (String key : fields.keySet()) {
                    body.add(key, fields.get(key));
                }
            }
        }
        final String json = body.toString();
        Runnable post = () -> {
            Request request = new Request.Builder().url(target)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            try (Response ignored = CLIENT.newCall(request).execute()) {
                // the gateway's answer is not used
            } catch (Exception ignored) {
                // a lost log line is not retried
            }
        };
        if (sync) {
            post.run();
        } else {
            WORKER.execute(post);
        }
    }
}
