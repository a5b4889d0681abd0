/*
 * Declares the user-facing account actions of the login module: starting login flows, logout,
 * clearing login state, binding a phone, code and multi-factor verification, account cancellation,
 * and password or email changes. Most actions take a Context. Phone binding, verification,
 * cancellation and the change actions also take a listener type from LoginListeners.
 */
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.unifylogin.listener.LoginListeners;

import java.util.Map;

public interface ILoginActionApi {

    void startMultiFactorVerify(@NonNull Context context, int scene, String contactName, LoginListeners.MultiFactorListener multiFactorListener);

    void startLoginByType(@NonNull Context context, int type);

    void logout(Context context);

    void bindPhone(@NonNull Context context, LoginListeners.SetCellListener setCellListener);

    void verifyCode(@NonNull Context context, String verificationKey, Map<String, Object> activityParams, LoginListeners.VerifyCodeListener verifyCodeListener);

    /**
     * Deprecated entry point that takes an Activity and an int business type instead of a Context;
     * the Fragment variant below does the same with a Fragment.
     */
    @Deprecated
    void startLoginFromActivity(@NonNull Activity activity, int bizType);

    @Deprecated
    void startLoginFromFragment(@NonNull Fragment fragment, int bizType);

    void startLoginForResult(Context context, int bizType);

    void startLogin(@NonNull Context context);

    void clearLoginState(@NonNull Context context);

    void cancelAccount(@NonNull Context context, LoginListeners.CancelAccFinishListener finishListener);

    void modifyPassword(@NonNull Context context, LoginListeners.ModifyPasswordListener modifyPasswordListener);

    void modifyEmail(@NonNull Context context, LoginListeners.ModifyEmailListener modifyEmailListener);
}
