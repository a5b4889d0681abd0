package com.didi.sdk.foundation.hybrid.module;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.app.HHDriverApplication;

/** The web container's business module: verification results and the run-success notice. */
public final class BusinessModule {
    public static final String ACTION_RUN_SUCCESS = "action_common_run_success";

    private BusinessModule() {
    }

    /** Told the result of a verification page. */
    public interface VerifyCallback {
        void onResult(int scene, String oid, String msg);
    }

    /** Tells the open web pages that the flow they started has run. */
    public static void sendRunSuccessBroadcast(boolean success, String msg) {
        Intent intent = new Intent(ACTION_RUN_SUCCESS);
        intent.putExtra("success", success);
        intent.putExtra("msg", msg);
        // Local broadcast: only receivers in this process get it, with extras "success" and "msg".
        LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).sendBroadcast(intent);
    }
}
