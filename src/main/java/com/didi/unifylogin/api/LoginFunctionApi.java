/*
 * Acts as the login module's entry point for starting login flows and for hooking in callbacks.
 * Flow calls such as startLogin, requestOtt, validateTicket and verifyPassword go to one static
 * IExternalFunction. Listener calls go to static methods on ListenerManager. Several methods are
 * aliases that call another method here, so two names can end in the same registration. Because
 * both targets are static, every instance of this class shares the same function object and
 * listener registry.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.externalfunction.ExternalFunction;
import com.didi.unifylogin.externalfunction.IExternalFunction;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import java.util.Map;

import spi.ImplementsInterface;

@ImplementsInterface(ILoginFunctionApi.class)
public class LoginFunctionApi implements ILoginFunctionApi {

    /**
     * Public, static and not final, so any code can swap the implementation. getExternalFunction
     * reads the field on every call, so a swap affects all later forwarded calls on every
     * instance.
     */
    public static IExternalFunction externalFunction = new ExternalFunction();

    public static IExternalFunction getExternalFunction() {
        return externalFunction;
    }

    @Override
    public void passportLogin(Context context, Map<String, Object> map,
                              LoginListeners.PassportServerCallback passportServerCall) {
        // The map and callback are passed on unchanged; this class adds no checks on them.
        getExternalFunction().passportLogin(context, map, passportServerCall);
    }

    @Override
    public void setLoadingViewListener(LoginListeners.LoadingViewListener listener) {
        // Unlike the login callbacks, this goes through ListenerManager's set method rather than
        // an add method, as do the custom state fragment, params, interceptor and WhatsApp hooks
        // below.
        ListenerManager.setLoadingViewListener(listener);
    }

    @Override
    public void setLoginCallback(LoginListeners.LoginListener listener) {
        // Adds to ListenerManager's login listeners; removeLoginCallback is the matching removal.
        ListenerManager.addLoginListener(listener);
    }

    @Override
    public void removeLoginCallback(LoginListeners.LoginListener listener) {
        ListenerManager.removeLoginListener(listener);
    }

    @Override
    public void addLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        ListenerManager.addLoginJumpListener(listener);
    }

    @Override
    public void setBizLoginCallback(LoginListeners.BizLoginListener listener) {
        // Despite the set prefix, this calls addBizLoginListener; removeBizLoginListener is the
        // matching removal.
        ListenerManager.addBizLoginListener(listener);
    }

    @Override
    public void setLoginOutListener(LoginListeners.LoginOutListener listener) {
        // Also reaches an add method; removeLoginOutListener undoes it.
        ListenerManager.addLoginOutListener(listener);
    }

    @Override
    public void clearSession() {
        // The stored login and the country listener are dropped; other listeners stay.
        LoginStore.getInstance().clearLoginInfo();
        CountryManager.getInstance().setCountryListener(null);
    }

    @Override
    public void removeLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        ListenerManager.removeLoginJumpListener(loginJumpListener);
    }

    @Override
    public void removeBizLoginListener(LoginListeners.BizLoginListener listener) {
        ListenerManager.removeBizLoginListener(listener);
    }

    @Override
    public void removeLoginOutListener(LoginListeners.LoginOutListener listener) {
        ListenerManager.removeLoginOutListener(listener);
    }

    @Override
    public void requestOtt(Context context, LoginListeners.OttListener<String> listener) {
        getExternalFunction().requestOtt(context, listener);
    }

    @Override
    public void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.setCustomStateFragment(customStateFragment);
    }

    @Override
    public void setGetParamsListener(LoginListeners.GetParamsListener getParamsListener) {
        ListenerManager.setGetParamsListener(getParamsListener);
    }

    @Override
    public void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor) {
        ListenerManager.setLoginInterceptor(loginInterceptor);
    }

    @Override
    public void setTokenCallback(LoginListeners.TokenListener callback) {
        // Alias: goes through setTokenListener and so ends in ListenerManager.addTokenListener.
        setTokenListener(callback);
    }

    @Override
    public void preloadLogin(Context context) {
        getExternalFunction().preloadLogin(context);
    }

    @Override
    public void setTokenListener(LoginListeners.TokenListener listener) {
        ListenerManager.addTokenListener(listener);
    }

    @Override
    public void setLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        // Alias of addLoginJumpListener, as is registerLoginJumpListener; removeLoginJumpListener
        // undoes either one.
        addLoginJumpListener(listener);
    }

    @Override
    public void registerLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        addLoginJumpListener(listener);
    }

    @Override
    public void setLoginListener(LoginListeners.LoginListener listener) {
        // Alias of setLoginCallback, so it adds to the login listeners rather than replacing them.
        setLoginCallback(listener);
    }

    @Override
    public void setLoginOutCallback(LoginListeners.LoginOutListener listener) {
        // Alias that ends in ListenerManager.addLoginOutListener.
        setLoginOutListener(listener);
    }

    @Override
    public void setBizLoginListener(LoginListeners.BizLoginListener listener) {
        // Alias that ends in ListenerManager.addBizLoginListener.
        setBizLoginCallback(listener);
    }

    @Override
    public void setWhatsAppListener(LoginListeners.WhatsAppListener listener) {
        ListenerManager.setWhatsAppListener(listener);
    }

    @Override
    public void startLogin(Context context) {
        // The remaining flow methods forward their context and listener to the shared external
        // function unchanged.
        getExternalFunction().startLogin(context);
    }

    @Override
    public void startWanderLogin(Context context, LoginListeners.WanderListener wanderListener) {
        getExternalFunction().startWanderLogin(context, wanderListener);
    }

    @Override
    public void validateTicket(Context context, LoginListeners.ValidateTicketListener listener) {
        getExternalFunction().validateTicket(context, listener);
    }

    @Override
    public void verifyPassword(Context context, String ticket,
                               LoginListeners.PasswordVerifyListener listener) {
        getExternalFunction().verifyPassword(context, ticket, listener);
    }

}
