package com.didi.unifylogin.api;

import android.text.TextUtils;

import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginLog;

import spi.ImplementsInterface;

@ImplementsInterface(ILoginStoreApi.class)
public class LoginStoreApi implements ILoginStoreApi {

    /**
     * Both a non-empty token and a positive expire time are required; an expire time of 0 or less
     * counts as logged out even with a token.
     */
    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(LoginStore.getInstance().getToken()) && LoginStore.getInstance().getExpireTime() > 0;
    }

    @Override
    public String getLastAccount() {
        if (isLoggedIn()) {
            // Returns the country code, not an account, and null whenever isLoggedIn is false.
            return CountryManager.getInstance().getCountryCode();
        }
        return null;
    }

    @Override
    public boolean isLoginValid() {
        // Valid only when the stored state equals 1; any other state counts as invalid.
        return LoginStore.getInstance().getState() == 1;
    }

    @Override
    public void saveLoginInfo(String phone, String uid, long expireTime, int params) {
        LoginStore.getInstance().saveLoginInfo(phone, uid, expireTime, params);
    }

    @Override
    public String getEmail() {
        if (isLoggedIn()) {
            // Country code followed by phone; both come from logged-in checks, so this is non-null
            // only while logged in.
            return getLastAccount() + getPhone();
        }
        return null;
    }

    @Override
    public long getExpireTime() {
        return LoginStore.getInstance().getExpireTime();
    }

    @Override
    public String getStoredAccount() {
        return LoginStore.getInstance().getStoredAccount();
    }

    @Override
    public boolean isAgreementAccepted() {
        return LoginStore.getInstance().isAgreementAccepted();
    }

    @Override
    public String getSessionKey() {
        if (isLoggedIn()) {
            // Returns the country name when logged in, otherwise null.
            return CountryManager.getInstance().getCountryName();
        }
        return null;
    }

    @Override
    public String getAvatarUrl() {
        return LoginStore.getInstance().getAvatarUrl();
    }


    /**
     * Same token and expire checks as isLoggedIn; a bizId of -1 then means any logged-in user
     * passes.
     */
    @Override
    public boolean hasPermission(int bizId) {
        if (TextUtils.isEmpty(LoginStore.getInstance().getToken())) {
            LoginLog.log("isBizLogin:" + bizId + ",no login");
            return false;
        }
        if (LoginStore.getInstance().getExpireTime() <= 0) {
            LoginLog.log("isBizLogin:" + bizId + ",no login");
            return false;
        }
        if (bizId == -1) {
            LoginLog.log("isBizLogin:" + bizId + "login");
            return true;
        }


        AllBizStatusData.BizInfo bizInfo = LoginStore.getInstance().getBizInfo(bizId);
        if (bizInfo != null) {
            LoginLog.log("isBizLogin bizId:" + bizInfo.getBizId()
                    + ",bizInfo:" + bizInfo.getBizName());
        } else {
            LoginLog.log("isBizLogin bizId:" + bizId + ",bizInfo is null");
        }

        // An unknown business (no stored info) is allowed; a known one defers to its
        // isLoginAllowed flag.
        return bizInfo == null || bizInfo.isLoginAllowed();

    }

    @Override
    public int getLoginCode(String code) {
        return LoginStore.getInstance().getLoginCode(code);
    }

    @Override
    public void setLastAccount(String lastAccount) {
        LoginStore.getInstance().setLastAccount(lastAccount);
    }

    @Override
    public String getPhone() {
        if (isLoggedIn()) {
            return LoginStore.getInstance().getPhone();
        }
        return null;
    }

    @Override
    public int getRole() {
        return LoginStore.getInstance().getRole();
    }

    @Override
    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    @Override
    public String getUid() {
        // Returns the expire time as a decimal string, for example 1700 becomes "1700".
        return String.valueOf(LoginStore.getInstance().getExpireTime());
    }
}
