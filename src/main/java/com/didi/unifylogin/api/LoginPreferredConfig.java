/*
 * Holds process-wide login settings as public static fields with plain getters and setters. State
 * is shared by every caller, and direct field writes skip the setters. Only two methods do more
 * than read or write one field. getTextAdapter rebuilds a null adapter and binds it to the given
 * messenger. setLoginOnStart also writes an enabled flag through to LoginStore.
 */
package com.didi.unifylogin.api;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.store.LoginStore;

import java.util.List;

public class LoginPreferredConfig {

    /**
     * Scene codes 0 to 4. loginScene starts at 0, which equals SCENE_DEFAULT, but setLoginScene
     * stores any int without checking it against these.
     */
    public static final int SCENE_DEFAULT = 0;
    public static final int SCENE_FIRST = 1;
    public static final int SCENE_SECOND = 2;
    public static final int SCENE_THIRD = 3;
    public static final int SCENE_FOURTH = 4;

    /**
     * Because these fields are public, writing one directly bypasses its setter. For loginOnStart
     * that also skips the LoginStore write done in setLoginOnStart.
     */
    public static boolean debugLogging = false;

    public static boolean passwordLoginEnabled;
    public static boolean loginOnStart;

    /**
     * Created up front, but setTextAdapter(null) can clear it; getTextAdapter then builds a fresh
     * one.
     */
    public static LoginTextAdapter textAdapter = new LoginTextAdapter();

    public static int themeResId = R.style.OneLoginStyle;

    /**
     * -1 means no specific biz, the same value LoginStoreApi.hasPermission short-circuits on.
     */
    public static int currentBizId = -1;

    public static int loginScene;

    /**
     * Starts null, and sessionVersion starts at -1. Both change only together, through setSession.
     */
    public static String sessionKey;

    public static String serverHost;

    public static int sessionVersion = -1;

    public static boolean logoutEnabled = false;

    public static boolean agreementShown = true;

    public static boolean keepLoginState;

    /**
     * Null until set. The getter returns the stored list itself, so a caller that changes it
     * changes what every other reader sees. lawList behaves the same way.
     */
    public static List<String> allowedCountries;

    public static boolean accountLoginEnabled = true;

    public static boolean showAgreementCheckbox = true;

    public static boolean useWebView;

    public static boolean skipWelcome;

    public static boolean smsEnabled = true;

    public static List<ILoginConfigApi.Law> lawList;

    public static String languageCode;

    public static boolean showCountryCode = true;

    public static boolean showSmsTip = true;

    /**
     * The messenger is set on the one shared adapter on every call, so the latest caller's
     * messenger wins. If one screen passes messenger A and a later one passes B, a reference the
     * first screen kept now uses B too.
     */
    public static LoginTextAdapter getTextAdapter(FragmentMessenger messenger) {
        if (textAdapter == null) {
            textAdapter = new LoginTextAdapter();
        }
        textAdapter.setFragmentMessenger(messenger);
        return textAdapter;
    }

    public static void setTextAdapter(LoginTextAdapter textAdapter) {
        LoginPreferredConfig.textAdapter = textAdapter;
    }

    public static boolean isUseWebView() {
        return useWebView;
    }

    public static void setUseWebView(boolean useWebView) {
        LoginPreferredConfig.useWebView = useWebView;
    }

    public static boolean isDebugLogging() {
        return debugLogging;
    }

    public static void setDebugLogging(boolean debug) {
        debugLogging = debug;
    }


    // 登录主题
    public static int getThemeResId() {
        return themeResId;
    }

    public static void setThemeResId(int themeResId) {
        LoginPreferredConfig.themeResId = themeResId;
    }

    public static void setCurrentBizId(int bizId) {
        currentBizId = bizId;
    }

    public static int getCurrentBizId() {
        return currentBizId;
    }

    public static int getLoginScene() {
        return loginScene;
    }

    /**
     * The parameter is stored as loginScene with no range check.
     */
    public static void setLoginScene(int channelId) {
        loginScene = channelId;
    }

    public static boolean isAgreementShown() {
        return agreementShown;
    }

    public static void setAgreementShown(boolean agreementShown) {
        LoginPreferredConfig.agreementShown = agreementShown;
    }

    public static boolean isKeepLoginState() {
        return keepLoginState;
    }

    public static void setKeepLoginState(boolean loginState) {
        keepLoginState = loginState;
    }


    public static List<String> getAllowedCountries() {
        return allowedCountries;
    }

    public static void setAllowedCountries(List<String> allowedCountries) {
        LoginPreferredConfig.allowedCountries = allowedCountries;
    }

    public static boolean isAccountLoginEnabled() {
        return accountLoginEnabled;
    }

    public static void setAccountLoginEnabled(boolean accountLoginEnabled) {
        LoginPreferredConfig.accountLoginEnabled = accountLoginEnabled;
    }

    public static boolean isShowAgreementCheckbox() {
        return showAgreementCheckbox;
    }

    public static void setShowAgreementCheckbox(boolean showAgreementCheckbox) {
        LoginPreferredConfig.showAgreementCheckbox = showAgreementCheckbox;
    }

    public static boolean isSkipWelcome() {
        return skipWelcome;
    }

    public static void setSkipWelcome(boolean skipWelcome) {
        LoginPreferredConfig.skipWelcome = skipWelcome;
    }

    public static boolean isSmsEnabled() {
        return smsEnabled;
    }

    public static void setSmsEnabled(boolean smsEnabled) {
        LoginPreferredConfig.smsEnabled = smsEnabled;
    }

    public static List<ILoginConfigApi.Law> getLawList() {
        return lawList;
    }

    public static void setLawList(List<ILoginConfigApi.Law> lawList) {
        LoginPreferredConfig.lawList = lawList;
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static void setLanguageCode(String languageCode) {
        LoginPreferredConfig.languageCode = languageCode;
    }

    public static boolean isShowCountryCode() {
        return showCountryCode;
    }

    public static void setShowCountryCode(boolean showCountryCode) {
        LoginPreferredConfig.showCountryCode = showCountryCode;
    }

    public static boolean isShowSmsTip() {
        return showSmsTip;
    }

    public static void setShowSmsTip(boolean showSmsTip) {
        LoginPreferredConfig.showSmsTip = showSmsTip;
    }

    public static boolean isLogoutEnabled() {
        return logoutEnabled;
    }

    public static void setLogoutEnabled(boolean logoutEnabled) {
        LoginPreferredConfig.logoutEnabled = logoutEnabled;
    }

    public static int getSessionVersion() {
        return sessionVersion;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    /**
     * Sets key and version in one call, so callers cannot change one without the other.
     */
    public static void setSession(String sessionKey, int sessionVersion) {
        LoginPreferredConfig.sessionKey = sessionKey;
        LoginPreferredConfig.sessionVersion = sessionVersion;
    }

    public static boolean isPasswordLoginEnabled() {
        return passwordLoginEnabled;
    }

    public static void setPasswordLoginEnabled(boolean passwordLoginEnabled) {
        LoginPreferredConfig.passwordLoginEnabled = passwordLoginEnabled;
    }

    public static void setServerHost(String host) {
        serverHost = host;
    }

    public static String getServerHost() {
        return serverHost;
    }

    public static boolean isLoginOnStart() {
        return loginOnStart;
    }

    /**
     * Passing false clears only the static flag. After setLoginOnStart(true) then
     * setLoginOnStart(false), this field is false while the store still holds the true saved by
     * the first call.
     */
    public static void setLoginOnStart(boolean loginOnStart) {
        LoginPreferredConfig.loginOnStart = loginOnStart;

        // only an enabled state is written through to the store
        if (LoginPreferredConfig.isLoginOnStart()) {
            // The literal true matches the flag just set, since this branch runs only when it is
            // enabled.
            LoginStore.getInstance().saveLoginOnStart(true);
        }
    }
}
