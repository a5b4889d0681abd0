/*
 * Holds the values and optional hooks passed in when the login module is set up. The constructor
 * sets only loginType. bizId starts at -1 and debugEnabled starts false. Every listener field
 * stays null until the caller assigns it.
 */
package com.didi.unifylogin.api;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.log.LogListener;
import com.didi.unifylogin.base.net.LoginNetModeListener;
import com.didi.unifylogin.listener.LoginListeners;

public class LoginInitParam {

    /**
     * -1 is the same starting value as LoginPreferredConfig.currentBizId, and
     * LoginStoreApi.hasPermission treats -1 as needing no per-biz check.
     */
    public int bizId = -1;
    public String appId;
    public boolean debugEnabled = false;
    public int loginType;

    public LoginListeners.ViewHelper viewHelper;
    public LoginNetModeListener netModeListener;
    public LogListener logListener;
    public LoginListeners.PrivacyListener privacyListener;
    public LoginListeners.LocationListener locationListener;
    public LoginListeners.GlobalizationListener globalizationListener;
    public LoginListeners.WebViewListener webViewListener;
    public LoginListeners.RiskParamListener riskParamListener;
    public LoginListeners.WriteBackListener writeBackListener;
    public LoginListeners.FaceListener faceListener;
    public LoginListeners.ExtraInfoListener extraInfoListener;

    public LoginInitParam(@NonNull int loginType) {
        this.loginType = loginType;
    }

}
