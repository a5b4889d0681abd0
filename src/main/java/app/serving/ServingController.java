/*
 * Declares the single entry point to the serving subsystem. It exposes the subsystem's
 * collaborators (config, client, tag, params, API, watcher and cancel processor) next to lifecycle
 * calls that start, reset and stop a serving, and queries on its state.
 */
package app.serving;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

import rz.KeepApi;

@KeepApi
public interface ServingController {

    boolean isReady();

    @NonNull
    ServingConfig getServingConfig();

    @NonNull
    ServingClient getServingClient();

    @NonNull
    ServingTag getServingTag();

    @NonNull
    ServingParams getServingParams();

    @NonNull
    BusinessApi.ServingApi getServingApi();

    @NonNull
    ServingWatcher getServingWatcher();

    @NonNull
    CancelProcessor getCancelProcessor();

    /**
     * Three ways to begin: from a plain Activity, from a FragmentActivity, or from an existing
     * order id without any activity.
     */
    void start(Activity activity, String tag);

    void startFrom(FragmentActivity fragmentActivity, String tag);

    void startWithId(String orderId);

    void reset();

    void stop();

    boolean canStart(Activity activity);

    boolean canCancel();

    boolean isServing();

    boolean isServingActive();

    /**
     * Interface fields are implicitly public static final, so callers read them as
     * ServingController.ServingConstants.TIMEOUT_SECONDS.
     */
    interface ServingConstants {
        String TYPE_TRAVEL = "travel";

        int TIMEOUT_SECONDS = 60;
        String ACTION_WITHDRAW = "withdraw";
    }
}
