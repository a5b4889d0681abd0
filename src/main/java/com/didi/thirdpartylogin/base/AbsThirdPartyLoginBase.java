/*
 * Defines the common shape of a third-party login provider. Subclasses start a login from an
 * Activity, receive the Activity result, and report back through notifySuccess or notifyFailure.
 * The listener field holds the pending callback. Each notify method logs through
 * ThirdPartyLoginManager, calls the listener and then clears it, so a second report for the same
 * attempt is only logged.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class AbsThirdPartyLoginBase {

    public ThirdPartyLoginListener listener = null;
    public int loginMode;

    public String tag;
    public String appId;


    public AbsThirdPartyLoginBase(String appId) {
        this.appId = appId;
    }

    public abstract void login(Activity activity, ThirdPartyLoginListener thirdTokenListener);

    public abstract String getPlatformName();


    public abstract String getSdkVersion();

    public void log(String msg) {
        ThirdPartyLoginManager.log(msg);
    }

    /**
     * The resp string is passed as the listener's second argument, the one named avator there.
     */
    public void notifySuccess(String token, String resp) {
        log(getPlatformName() + "获取成功");
        if (listener != null) {
            listener.onTokenSuccess(token, resp);
            listener = null;
        }
    }


    /**
     * Defaults are not silent and available; ThirdPartyLoginManager skips or drops providers whose
     * isAvailable returns false.
     */
    public boolean isSilentLogin() {
        return false;
    }

    public boolean isAvailable() {
        return true;
    }

    public void notifyFailure(Exception e) {
        log(getPlatformName() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            listener.onFailure(e);
            this.listener = null;
        }
    }

    public void setLoginMode(int mode) {
        this.loginMode = mode;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
