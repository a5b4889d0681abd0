/*
 * Declares how a serving is started, resumed, paused, cancelled, removed or finished, keyed by a
 * request id or an order id. Outcomes arrive either through an optional ServingListener or as
 * ServingResult values handed to handleResult and finishServing.
 */
package app.serving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import serving.ServingResult;

public interface ServingClient {

    String KEY_FORCE_GO_SERVING = "force_go_serving";

    void startServing(@NonNull String reqId, boolean canceling, @Nullable ServingListener listener);

    void startServingWithExtras(@NonNull String reqId, boolean isTransInt, @Nullable Bundle extras, @Nullable ServingListener listener);

    void notifyStatus(@NonNull String orderId, @Nullable String status);

    void handleResult(ServingResult result, @Nullable Bundle extras);

    void removeServing(@NonNull String reqId);

    void finishServing(ServingResult result);

    void pauseServing(String reqId);

    void cancelServing(String orderId);

    void sendRequest(@NonNull String tag, @Nullable String strategy, boolean isTransInt, @Nullable Bundle extras,
                     @Nullable ServingListener listener);

    void resumeServing(@NonNull String orderId, @Nullable String status, boolean isForce, @Nullable ServingListener listener);

    /**
     * Passed as nullable to the start, send and resume calls. It separates a bare success signal
     * from delivery of a full ServingResult.
     */
    interface ServingListener {
        void onSuccess();

        void onResult(ServingResult servingResult);
    }
}
