// Stand-in for the host SDK's login-state types.
package com.didi.sdk.business.api;

/** The listener of sign-in and sign-out. */
public final class LoginStateApi {
    private LoginStateApi() {
    }

    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
