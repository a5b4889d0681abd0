/*
 * Declares how a host registers callbacks with the login module. These include listeners for
 * login, logout, tokens, business login, page jumps, loading views, parameters and WhatsApp, plus
 * an interceptor and a custom state fragment. It extends IExternalFunction and adds clearSession.
 */
package com.didi.unifylogin.api;

import com.didi.unifylogin.externalfunction.IExternalFunction;
import com.didi.unifylogin.listener.LoginListeners;

public interface ILoginFunctionApi extends IExternalFunction {
    void setGetParamsListener(LoginListeners.GetParamsListener getParamsListener);

    void setLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener);

    void registerLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener);

    void setLoadingViewListener(LoginListeners.LoadingViewListener loadingViewListener);

    void setLoginListener(LoginListeners.LoginListener loginListener);

    void setLoginOutListener(LoginListeners.LoginOutListener loginOutListener);

    void clearSession();

    void setTokenListener(LoginListeners.TokenListener tokenListener);

    /**
     * Takes the same listener type as setLoginOutListener. The two Callback setters after it do
     * the same for the login and token listeners.
     */
    void setLoginOutCallback(LoginListeners.LoginOutListener loginOutListener);

    void setLoginCallback(LoginListeners.LoginListener loginListener);

    void setTokenCallback(LoginListeners.TokenListener tokenListener);

    void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor);

    void setBizLoginListener(LoginListeners.BizLoginListener bizLoginListener);

    void setBizLoginCallback(LoginListeners.BizLoginListener bizLoginListener);

    void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment);

    void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener);
}
