// Stand-in for the passport SDK's login store: the session (token, uid, expiry, phone, role, account) kept in the
// SharedPreferences file "login_store".
package com.didi.unifylogin.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.google.gson.Gson;
import com.peltelin.driver.app.HHDriverApplication;

public final class LoginStore {
    private static final LoginStore INSTANCE = new LoginStore();

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return HHDriverApplication.getInstance().getSharedPreferences("login_store", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    public String getUserId() {
        return prefs().getString("uid", "");
    }

    public long getExpireTime() {
        return prefs().getLong("expire_time", 0);
    }

    /** 1 while a saved login stands, 0 after it is cleared. */
    public int getState() {
        return prefs().getInt("state", 0);
    }

    public String getPhone() {
        return prefs().getString("phone", "");
    }

    public int getRole() {
        return prefs().getInt("role", 0);
    }

    public String getAvatarUrl() {
        return prefs().getString("avatar_url", "");
    }

    public String getStoredAccount() {
        return prefs().getString("account", "");
    }

    public String getLastAccount() {
        return prefs().getString("last_account", "");
    }

    public String getSessionKey() {
        return prefs().getString("session_key", "");
    }

    public boolean isAgreementAccepted() {
        return prefs().getBoolean("agreement_accepted", false);
    }

    /** The business's status from the last login response, or null when it named none. */
    public AllBizStatusData.BizInfo getBizInfo(int bizId) {
        String json = prefs().getString("biz_info_" + bizId, null);
        return json == null ? null : new Gson().fromJson(json, AllBizStatusData.BizInfo.class);
    }

    /** The code the server gave for the login named code, -1 if none. */
    public int getLoginCode(String code) {
        return prefs().getInt("login_code_" + code, -1);
    }

    public void setLastAccount(String account) {
        prefs().edit().putString("last_account", account).apply();
    }

    /** expiresIn counts seconds from now; the stored expire time is the moment in milliseconds. */
    public void saveLoginInfo(String token, String sessionKey, long expiresIn, int openId) {
        prefs().edit().putString("token", token).putString("session_key", sessionKey)
                .putLong("expire_time", System.currentTimeMillis() + expiresIn * 1000).putInt("open_id", openId)
                .putInt("state", 1).apply();
    }

    public void saveResponse(BaseLoginSuccessResponse response, FragmentMessenger messenger) {
        SharedPreferences.Editor editor = prefs().edit().putString("token", response.ticket).putString("uid", response.uid)
                .putInt("role", response.role).putLong("expire_time", System.currentTimeMillis() + response.expiresIn * 1000)
                .putInt("state", 1);
        if (messenger != null) {
            editor.putString("phone", messenger.getPhone());
        }
        if (response.bizInfos != null) {
            for (AllBizStatusData.BizInfo info : response.bizInfos) {
                editor.putString("biz_info_" + info.getBizId(), new Gson().toJson(info));
            }
        }
        editor.apply();
    }

    public void saveLoginOnStart(boolean loginOnStart) {
        prefs().edit().putBoolean("login_on_start", loginOnStart).apply();
    }

    public void setLoginTime(long time) {
        prefs().edit().putLong("login_time", time).apply();
    }

    public void clearLoginInfo() {
        prefs().edit().remove("token").remove("uid").remove("expire_time").remove("session_key").putInt("state", 0).apply();
    }

    public void setRole(int role) {
        prefs().edit().putInt("role", role).apply();
    }

    public void setAccount(String account) {
        prefs().edit().putString("account", account).apply();
    }

    public void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public void setPhone(String phone) {
        prefs().edit().putString("phone", phone).apply();
    }
}
