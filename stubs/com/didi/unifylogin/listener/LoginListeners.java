// Stand-in for the passport SDK's listener types: the callbacks its screens and actions report through.
package com.didi.unifylogin.listener;

import android.app.Activity;

public interface LoginListeners {
    interface ModifyPasswordListener {
        void onCancel();

        void onSuccess(Activity activity);
    }

    interface SetCellListener {
        void onCancel();

        void onSuccess(Activity activity);
    }

    interface MultiFactorListener {
        void onCancel();

        void onFail(Exception exception);

        void onSuccess(Activity activity);
    }

    interface LoginListener {
    }

    interface TokenListener {
    }

    interface LoginOutListener {
    }

    interface BizLoginListener {
    }

    interface LoginJumpListener {
    }

    interface VerifyCodeListener {
    }

    interface ModifyEmailListener {
    }

    interface CancelAccFinishListener {
    }

    interface GetParamsListener {
    }

    interface LoadingViewListener {
    }

    interface PrivacyListener {
    }

    interface LocationListener {
    }

    interface GlobalizationListener {
    }

    interface WebViewListener {
    }

    interface RiskParamListener {
    }

    interface WriteBackListener {
    }

    interface FaceListener {
    }

    interface ExtraInfoListener {
    }

    interface WhatsAppListener {
    }

    interface LoginInterceptor {
    }

    interface CustomStateFragment {
    }

    interface GuidePermissionsDelegate {
    }

    interface LoginBaseActivityDelegate {
    }

    interface ViewHelper {
    }

    interface PassportServerCallback {
    }

    interface OttListener<T> {
    }

    interface WanderListener {
    }

    interface ValidateTicketListener {
    }

    interface PasswordVerifyListener {
    }
}
