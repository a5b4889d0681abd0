package com.didi.unifylogin.base.net;

import com.didi.unifylogin.base.api.BaseListenerContainer;

public class LoginUrlProvider {

    /**
     * Global flag with no effect on URL choice here; the environment comes from the mode listener.
     */
    public static boolean debugMode = false;

    public static void setDebugMode(boolean debugMode) {
        LoginUrlProvider.debugMode = debugMode;
    }


    private LoginUrlProvider() {
    }

    /**
     * Holder idiom: the instance is built on first access to this class, and class loading makes
     * that thread-safe.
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
     * Without a registered mode listener the environment is always RELEASE, so release URLs are
     * used.
     */
    public final LoginEnvironment getEnvironment() {
        LoginNetModeListener modeListener = BaseListenerContainer.getModeListener();
        if(modeListener != null) return modeListener.getEnvironment();
        return LoginEnvironment.RELEASE;
    }

    public String getPassportUrl() {
        // Any environment other than DEBUG and PRE_RELEASE maps to the release passport URL.
        switch(getEnvironment()){
            case DEBUG: return LoginNetConstants.debugPassportUrl;
            case PRE_RELEASE: return LoginNetConstants.preReleasePassportUrl;
            default: return LoginNetConstants.releasePassportUrl;
        }
    }

    public String getBankAuthUrl() {
        switch (getEnvironment()) {
            case DEBUG: return LoginNetConstants.debugBankAuthUrl;
            default:return LoginNetConstants.releaseBankAuthUrl;
        }
    }
}
