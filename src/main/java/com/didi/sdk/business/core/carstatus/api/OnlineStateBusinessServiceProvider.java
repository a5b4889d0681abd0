package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;
import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * The online-state (start/end shift) module, looked up from the service registry by
 * OnlineStateBusinessService.
 */
public interface OnlineStateBusinessServiceProvider {

    boolean isOnline();

    /**
     * Ends the shift (goes offline) as the params say.
     */
    void endOff(EndOffParams params);

    /**
     * Starts the shift (goes online).
     */
    void startOff();

    /**
     * Asks to start the shift; listeners get onStartOff once it is done.
     */
    void requestStartOff();

    void goOffline();

    /**
     * Handles the online-status part of a business response (for example an intercept that asks
     * the driver to go online); true when it did.
     */
    boolean checkStatus(@Nullable Object data);

    /**
     * Shows the intercept described by the param; true when it is shown.
     */
    boolean intercept(InterceptParam param);

    boolean isEndOffRequested();

    boolean isPerformingEndOff();

    void registerListener(OnlineStateListener2 listener);

    void unregisterListener(OnlineStateListener2 listener);

    /**
     * How to end the shift: forced (the server or a rule takes the driver offline) or at the
     * driver's request.
     */
    final class EndOffParams {
        /**
         * True ends the shift even while an order is served; false lets
         * OnlineStateBusinessServiceProviderImpl defer it.
         */
        public final boolean force;

        /**
         * Private, so params come only from the two factories below.
         */
        private EndOffParams(boolean force) {
            this.force = force;
        }

        public static EndOffParams forceOffline() {
            return new EndOffParams(true);
        }

        public static EndOffParams defaultParams() {
            return new EndOffParams(false);
        }
    }

    interface OnlineStateListener2 {
        void onOnlineStateChanged(boolean isOnline);

        /**
         * The state read back after a restart or reconnect.
         */
        void onOnlineStateRestored(boolean isOnline);

        /**
         * OnlineStateBusinessServiceProviderImpl passes true only when the driver was offline
         * before, and null extras.
         */
        void onStartOff(boolean triggeredBySetOnline, @Nullable Bundle extras);

        /**
         * OnlineStateBusinessServiceProviderImpl always passes false and null extras.
         */
        void onEndOff(boolean isOnline, @Nullable Bundle extras);
    }

    /**
     * Answer of the set-online-status request.
     */
    class SetOnlineStatusResponse extends BaseNetResponse {

        /**
         * The end-off intercept: type 1 ends the shift when the driver cancels.
         */
        public static class InterceptData implements java.io.Serializable {
            public int type;
        }

        /**
         * The two-button intercept: each button opens its URL.
         */
        public static class SetOnlineStatusData implements java.io.Serializable {
            public String left_url;
            public String right_url;
        }
    }
}
