/*
 * Sends address-server requests for the recommendation, batch-update and add-to-common-address
 * calls, all through one static post helper. That helper shares one HTTP client, one JSON mapper
 * and one main-thread handler across every presenter, and fail is the single route by which errors
 * reach a callback. Results and errors both reach Callback2 on the main thread. A null callback
 * still sends the request but drops its answer.
 */
package app.perftrace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.address2.HomeCompanyBatchApi;
import app.network.Callback2;

import com.didi.sdk.business.api.RequestEnv;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.collection.AddCollection;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds the address server presenter: each request posts its parameters as JSON to the POI host
 * (RequestEnv host "poi") and reads the reply into the result type on the main thread. Without a
 * host, or on a transport or parse failure, the callback gets an IOException.
 */
public class AddressPresenterFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Presenter create(Context context) {
        return new Presenter();
    }

    public static class Presenter implements HomeCompanyBatchApi, CommonAddressPresenter2 {

        public void fetchRecSug(PoiSelectParam param, Callback2<RpcRecSug> callback) {
            post("/recsug", GSON.toJsonTree(param), RpcRecSug.class, callback);
        }

        @Override
        public void batchUpdate(BatchUpdateParam param, Callback2<HttpResultBase> callback) {
            post("/batchupdate", GSON.toJsonTree(param), HttpResultBase.class, callback);
        }

        @Override
        public void addCommonAddress(PoiSelectParam param, RpcPoi poi, Callback2<AddCollection> callback) {
            // The param must serialize to a JSON object, since getAsJsonObject throws otherwise;
            // the POI then goes under a "poi" key beside the param's own fields.
            JsonObject body = GSON.toJsonTree(param).getAsJsonObject();
            body.add("poi", GSON.toJsonTree(poi));
            post("/addcollection", body, AddCollection.class, callback);
        }

        private static <T> void post(String path, Object body, final Class<T> type, final Callback2<T> callback) {
            String host = RequestEnv.getInstance().getHost("poi");
            // An empty host ends the request before any network call and is reported through fail,
            // like a transport error.
            if (host.isEmpty()) {
                fail(callback, new IOException("address server not configured: " + path));
                return;
            }
            Request request = new Request.Builder().url(host + path)
                    .post(RequestBody.create(JSON, GSON.toJson(body))).build();
            // enqueue runs the call on OkHttp's worker threads, so the callbacks below are not on
            // the main thread; each one hands off through MAIN.
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every path, including the non-2xx
                    // throw and a parse failure.
                    try (Response r = response) {
                        // A non-2xx status, say 404, becomes the IOException "HTTP 404" and takes
                        // the same fail path as a dropped connection.
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        // Parsing happens here on the worker thread, so only the finished object
                        // crosses to the main thread.
                        final T result = GSON.fromJson(r.body().string(), type);
                        MAIN.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        });
                    } catch (IOException | JsonParseException e) {
                        // A JsonParseException is wrapped so callers see one exception type,
                        // IOException, for every failure.
                        fail(callback, e instanceof IOException ? (IOException) e : new IOException(e));
                    }
                }
            });
        }

        /**
         * With a null callback the error is dropped and nothing is posted.
         */
        private static void fail(final Callback2<?> callback, final IOException e) {
            if (callback != null) {
                MAIN.post(() -> callback.onError(e));
            }
        }
    }
}
