// Stand-in for the passport SDK's external-function interface: the passport actions and listener removals it offers.
package com.didi.unifylogin.externalfunction;

import android.content.Context;

import com.didi.unifylogin.listener.LoginListeners;

import java.util.Map;

public interface IExternalFunction {
    void passportLogin(Context context, Map<String, Object> params, LoginListeners.PassportServerCallback callback);

    void requestOtt(Context context, LoginListeners.OttListener<String> listener);

    void preloadLogin(Context context);

    void startLogin(Context context);

    void startWanderLogin(Context context, LoginListeners.WanderListener wanderListener);

    void validateTicket(Context context, LoginListeners.ValidateTicketListener listener);

    void verifyPassword(Context context, String ticket, LoginListeners.PasswordVerifyListener listener);

    void removeLoginCallback(LoginListeners.LoginListener listener);

    void addLoginJumpListener(LoginListeners.LoginJumpListener listener);

    void removeLoginJumpListener(LoginListeners.LoginJumpListener listener);

    void removeBizLoginListener(LoginListeners.BizLoginListener listener);

    void removeLoginOutListener(LoginListeners.LoginOutListener listener);
}
