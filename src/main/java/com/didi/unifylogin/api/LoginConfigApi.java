/*
 * Passes each login setting the module uses to a static setter on LoginPreferredConfig, or on
 * ListenerManager for delegates, where the rest of the module reads it. Each call overwrites the
 * stored value, so the last call wins. The remaining setters have empty bodies, so their values
 * are dropped without error.
 */
package com.didi.unifylogin.api;

import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

import java.util.List;
import java.util.Map;

import spi.ImplementsInterface;

/**
 * The login module's settings, kept in LoginPreferredConfig and ListenerManager. Settings that no part of the
 * module reads have no holder and are dropped.
 */
@ImplementsInterface(ILoginConfigApi.class)
public class LoginConfigApi implements ILoginConfigApi {

    @Override
    public void setLaws(List<Law> laws) {
        // The law list is handed over as given, with no filtering or ordering.
        LoginPreferredConfig.setLawList(laws);
    }

    @Override
    public void setShowAgreement(boolean showAgreement) {
        LoginPreferredConfig.setAgreementShown(showAgreement);
    }

    @Override
    public void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate delegate) {
        ListenerManager.setGuidePermissionsDelegate(delegate);
    }

    @Override
    public void setTheme(int resId) {
        // Stores a theme resource ID, which the login screens read.
        LoginPreferredConfig.setThemeResId(resId);
    }

    @Override
    public void setLanguage(String language) {
        LoginPreferredConfig.setLanguageCode(language);
    }

    @Override
    public void setBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
        ListenerManager.setLoginBaseActivityDelegate(delegate);
    }

    @Override
    public void setLoggingEnabled(boolean isLoggingEnabled) {
        // Shares its flag with setDebugMode: for example, setLoggingEnabled(true) followed by
        // setDebugMode(false) leaves debug logging off.
        LoginPreferredConfig.setDebugLogging(isLoggingEnabled);
    }

    @Override
    public void setAutoLoginEnabled(boolean autoLogin) {
        // Stored as whether login runs when the app starts.
        LoginPreferredConfig.setLoginOnStart(autoLogin);
    }

    @Override
    public void setSmsLoginEnabled(boolean smsLoginEnabled) {
        // SMS login and account login are kept as separate flags, so turning one on leaves the
        // other unchanged.
        LoginPreferredConfig.setSmsEnabled(smsLoginEnabled);
    }

    @Override
    public void setAccountLoginEnabled(boolean accountLoginEnabled) {
        LoginPreferredConfig.setAccountLoginEnabled(accountLoginEnabled);
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
        // Writes the same flag as setLoggingEnabled, so whichever is called later decides.
        LoginPreferredConfig.setDebugLogging(isDebugMode);
    }

    // No part of the module reads these settings.
    @Override
    public void setChannel(String channel) {
    }

    @Override
    public void setCountryCode(String countryCode) {
    }

    @Override
    public void setDeviceId(String deviceId) {
    }

    @Override
    public void setAppId(String appId) {
    }

    @Override
    public void setExtraParams(Map<String, Object> extraParams) {
    }

    @Override
    public void setFingerprintEnabled(boolean enabled) {
    }

    @Override
    public void setPermissions(List<String> permissions) {
    }

    @Override
    public void setLoginMode(int loginMode) {
    }

    @Override
    public void setShowSkipButton(boolean showSkipButton) {
    }

    @Override
    public void setPrivacyChecked(boolean isChecked) {
    }

    @Override
    public void setCancelable(boolean cancelable) {
    }

    @Override
    public void setLocalizedString(String key, int localizedStringResId) {
    }

    @Override
    public void setEmailLoginEnabled(boolean emailLoginEnabled) {
    }

    @Override
    public void setDarkMode(boolean darkMode) {
    }

    @Override
    public void setLoginStyle(int loginStyle) {
    }

    @Override
    public void setRegisterEnabled(boolean registerEnabled) {
    }
}
