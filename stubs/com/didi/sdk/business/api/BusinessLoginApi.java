// Stand-in for the host SDK's business login types.
package com.didi.sdk.business.api;

import android.app.Activity;

/** The outcome of a multi-factor verification. */
public final class BusinessLoginApi {
    private BusinessLoginApi() {
    }

    public interface MultiFactorCallback {
        void onSuccess(Activity activity);

        void onFail();

        void onCancel();
    }
}
