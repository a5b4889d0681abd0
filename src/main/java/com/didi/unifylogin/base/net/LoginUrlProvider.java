/*
 * Maps the current environment to base URLs. getEnvironment asks the mode listener held by
 * BaseListenerContainer first and falls back to the static debugMode flag. The URL getters then
 * pick a LoginNetConstants field for that environment, so a change to the listener, the flag or a
 * constant takes effect on the next call.
 */
package com.didi.unifylogin.base.net;

import com.didi.unifylogin.base.api.BaseListenerContainer;

public class LoginUrlProvider {

    /**
     * Picks the test environment when no mode listener is set.
     */
    public static boolean debugMode = false;

    /**
     * Has no effect while a mode listener is registered, because getEnvironment consults the
     * listener before this flag.
     */
    public static void setDebugMode(boolean debugMode) {
        LoginUrlProvider.debugMode = debugMode;
    }


    private LoginUrlProvider() {
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized rather than when
     * LoginUrlProvider loads, and class initialization creates it once.
     */
    public static class LoginUrlProviderHolder {
        public final static LoginUrlProvider INSTANCE = new LoginUrlProvider();

        private LoginUrlProviderHolder() {
        }

        public static LoginUrlProvider getInstance() {
            return INSTANCE;
        }
    }

    public static LoginUrlProvider getInstance() {
        return LoginUrlProviderHolder.getInstance();
    }

    /**
     * Without a registered mode listener the environment is DEBUG in debug mode, else RELEASE.
     */
    public final LoginEnvironment getEnvironment() {
        LoginNetModeListener modeListener = BaseListenerContainer.getModeListener();
        if(modeListener != null) return modeListener.getEnvironment();
        return debugMode ? LoginEnvironment.DEBUG : LoginEnvironment.RELEASE;
    }

    public String getPassportUrl() {
        switch(getEnvironment()){
            case DEBUG: return LoginNetConstants.debugPassportUrl;
            case PRE_RELEASE: return LoginNetConstants.preReleasePassportUrl;
            // Any environment other than DEBUG and PRE_RELEASE, including RELEASE, resolves to the
            // release URL.
            default: return LoginNetConstants.releasePassportUrl;
        }
    }

    public String getBankAuthUrl() {
        switch (getEnvironment()) {
            case DEBUG: return LoginNetConstants.debugBankAuthUrl;
            // There is no pre-release bank-auth URL. For example, PRE_RELEASE yields the
            // pre-release passport URL but the release bank-auth URL.
            default:return LoginNetConstants.releaseBankAuthUrl;
        }
    }
}
