/*
 * Opens OneLoginActivity for each login flow, passing the flow name and a type as extras. Flows
 * that report back first store their listener in ListenerManager and then open the screen, so the
 * listener is in place before the screen starts. The business-typed entry points also record the
 * business ID in LoginPreferredConfig. Logging out and clearing login state both only clear
 * LoginStore's saved login info and open no screen.
 */
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import java.util.Map;

import spi.ImplementsInterface;

/**
 * Starts the login screen for each flow, with the flow's listener left in ListenerManager for the screen to
 * report to; logging out clears the stored session.
 */
@ImplementsInterface(ILoginActionApi.class)
public class LoginActionApi implements ILoginActionApi {

    /**
     * Extra keys that OneLoginActivity reads to choose the flow and its type.
     */
    public static final String EXTRA_ACTION = "login_action";
    public static final String EXTRA_TYPE = "login_type";

    @Override
    public void startMultiFactorVerify(@NonNull Context context, int scene, String contactName, LoginListeners.MultiFactorListener multiFactorListener) {
        ListenerManager.setMultiFactorListener(multiFactorListener);
        // The scene is passed as the type extra; contactName is not passed on.
        open(context, "multi_factor", scene);
    }

    @Override
    public void startLoginByType(@NonNull Context context, int type) {
        open(context, "login", type);
    }

    @Override
    public void logout(Context context) {
        LoginStore.getInstance().clearLoginInfo();
    }

    @Override
    public void bindPhone(@NonNull Context context, LoginListeners.SetCellListener setCellListener) {
        ListenerManager.setSetCellListener(setCellListener);
        open(context, "bind_phone", 0);
    }

    @Override
    public void verifyCode(@NonNull Context context, String verificationKey, Map<String, Object> activityParams, LoginListeners.VerifyCodeListener verifyCodeListener) {
        ListenerManager.setVerifyCodeListener(verifyCodeListener);
        open(context, "verify_code", 0);
    }

    @Override
    public void startLoginFromActivity(@NonNull Activity activity, int bizType) {
        // Goes through startLoginForResult, so the business ID is recorded the same way as in the
        // other business-typed entry points.
        startLoginForResult(activity, bizType);
    }

    @Override
    public void startLoginFromFragment(@NonNull Fragment fragment, int bizType) {
        // requireContext throws if the fragment is not attached to a host.
        startLoginForResult(fragment.requireContext(), bizType);
    }

    @Override
    public void startLoginForResult(Context context, int bizType) {
        LoginPreferredConfig.setCurrentBizId(bizType);
        // The screen opens with type 0 whatever bizType is; the business ID reaches it only
        // through LoginPreferredConfig.
        open(context, "login", 0);
    }

    @Override
    public void startLogin(@NonNull Context context) {
        open(context, "login", 0);
    }

    @Override
    public void clearLoginState(@NonNull Context context) {
        LoginStore.getInstance().clearLoginInfo();
    }

    @Override
    public void cancelAccount(@NonNull Context context, LoginListeners.CancelAccFinishListener finishListener) {
        ListenerManager.setCancelAccFinishListener(finishListener);
        open(context, "cancel_account", 0);
    }

    @Override
    public void modifyPassword(@NonNull Context context, LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.setModifyPasswordListener(modifyPasswordListener);
        open(context, "modify_password", 0);
    }

    @Override
    public void modifyEmail(@NonNull Context context, LoginListeners.ModifyEmailListener modifyEmailListener) {
        ListenerManager.setModifyEmailListener(modifyEmailListener);
        open(context, "modify_email", 0);
    }

    private static void open(Context context, String action, int type) {
        Intent intent = new Intent(context, OneLoginActivity.class).putExtra(EXTRA_ACTION, action).putExtra(EXTRA_TYPE, type);
        // Starting an activity from a context that is not an activity, such as the application,
        // requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
