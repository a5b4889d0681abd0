package jalnovel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import result.ErrorCode;
import upload.ByteCallback;

/** The capture session's collector: there is one once the manager has a context, until stop ends it. */
public class Collector {
    private static Collector instance;

    /**
     * Gives null until the manager has a context. After stop, the next call makes a new collector.
     */
    public static synchronized Collector getInstance() {
        if (instance == null && JalnoVelManager.getAppContext() != null) {
            instance = new Collector();
        }
        return instance;
    }

    /** Why getInstance gave none: the manager has no context yet. */
    public static int getErrorCode() {
        return ErrorCode.NOT_INITIALIZED.code;
    }

    public static String getErrorMessage() {
        return ErrorCode.NOT_INITIALIZED.message;
    }

    public void stop() {
        // Uses the same lock as getInstance. Only the current collector clears the instance, so
        // stopping an older one leaves a newer session running.
        synchronized (Collector.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Posts the captured bytes to the manager's report URL, with their type and extension as query parameters. */
    public void uploadBytes(byte[] data, int type, String ext, final ByteCallback callback) {
        String url = JalnoVelManager.getReportUrl();
        // Without a report URL, the callback hears NOT_INITIALIZED at once, on the caller's
        // thread.
        if (url == null) {
            callback.onError(ErrorCode.NOT_INITIALIZED);
            return;
        }
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse.
        HttpUrl target = HttpUrl.get(url).newBuilder().addQueryParameter("type", String.valueOf(type))
                .addQueryParameter("ext", ext).build();
        Request request = new Request.Builder().url(target)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
        Uploader.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures use code -1 and run on the HTTP client's thread.
                callback.onError(new ErrorCode(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    callback.onError(new ErrorCode(response.code(), response.message()));
                }
                // The response is closed on every path, so its connection is released.
                response.close();
            }
        });
    }
}
