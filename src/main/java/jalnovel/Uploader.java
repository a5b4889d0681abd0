package jalnovel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import result.ErrorCode;

/** Sends a session's result to the upload server of the manager's host, then lets the session finish. */
public class Uploader {
    /**
     * Shared with Collector, so both use one connection pool.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    private final String path;

    /** The path is resolved against the manager's host (JalnoVelManager.buildHostUrl) at upload time. */
    public Uploader(String path) {
        this.path = path;
    }

    /** Posts {code, message, data} as JSON; done runs once the server answered or the post failed. */
    public void upload(ErrorCode errorCode, JSONObject result, final Runnable done) {
        JSONObject body = new JSONObject();
        try {
            // With a null result, org.json drops the "data" key.
            body.put("code", errorCode.code).put("message", errorCode.message).put("data", result);
        } catch (JSONException ignored) {
            // keys are fixed and non-null
        }
        Request request = new Request.Builder().url(JalnoVelManager.buildHostUrl(path))
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // Done runs on the HTTP client's thread, not the caller's.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Done runs even on failure, so the session always finishes.
                done.run();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed before done runs. Its body and status are not read.
                response.close();
                done.run();
            }
        });
    }
}
