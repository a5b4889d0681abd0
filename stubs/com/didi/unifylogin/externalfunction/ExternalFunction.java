// Stand-in for the passport SDK's external functions: sign-in is not rebuilt, so the server actions reach no passport
// server and report nothing; the login screen is the SDK's stand-in screen; listener removals go to ListenerManager.
package com.didi.unifylogin.externalfunction;

import android.content.Context;
import android.content.Intent;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

import java.util.Map;

public class ExternalFunction implements IExternalFunction {
    @Override
    public void passportLogin(Context context, Map<String, Object> params, LoginListeners.PassportServerCallback callback) {
    }

    @Override
    public void requestOtt(Context context, LoginListeners.OttListener<String> listener) {
    }

    @Override
    public void preloadLogin(Context context) {
    }

    @Override
    public void startLogin(Context context) {
        context.startActivity(new Intent(context, OneLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void startWanderLogin(Context context, LoginListeners.WanderListener wanderListener) {
    }

    @Override
    public void validateTicket(Context context, LoginListeners.ValidateTicketListener listener) {
    }

    @Override
    public void verifyPassword(Context context, String ticket, LoginListeners.PasswordVerifyListener listener) {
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
    public void removeLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        ListenerManager.removeLoginJumpListener(listener);
    }

    @Override
    public void removeBizLoginListener(LoginListeners.BizLoginListener listener) {
        ListenerManager.removeBizLoginListener(listener);
    }

    @Override
    public void removeLoginOutListener(LoginListeners.LoginOutListener listener) {
        ListenerManager.removeLoginOutListener(listener);
    }
}
