/*
 * Answers login-state questions by reading the LoginStore singleton, plus CountryManager for the
 * country code. Logged-in means a non-empty token and an expire time above zero. getPhone and
 * getEmail return null unless that holds. hasPermission repeats those checks, then adds a per-biz
 * lookup. Setters write straight to the store without checking login state.
 */
package com.didi.unifylogin.api;

import android.text.TextUtils;

import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginLog;

import spi.ImplementsInterface;

@ImplementsInterface(ILoginStoreApi.class)
public class LoginStoreApi implements ILoginStoreApi {

    @Override
    public boolean isLoggedIn() {
        // Both parts must hold: a token "abc" with expireTime 0 still counts as logged out.
        return !TextUtils.isEmpty(LoginStore.getInstance().getToken()) && LoginStore.getInstance().getExpireTime() > 0;
    }

    @Override
    public String getLastAccount() {
        return LoginStore.getInstance().getLastAccount();
    }

    @Override
    public boolean isLoginValid() {
        // Reads a separate store state, so it can disagree with isLoggedIn.
        return LoginStore.getInstance().getState() == 1;
    }

    @Override
    public void saveLoginInfo(String phone, String uid, long expireTime, int params) {
        LoginStore.getInstance().saveLoginInfo(phone, uid, expireTime, params);
    }

    @Override
    public String getEmail() {
        if (isLoggedIn()) {
            // The country code and phone are joined with no separator, so code "44" and phone
            // "7000" give "447000".
            return getCountryCode() + getPhone();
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
        return LoginStore.getInstance().getSessionKey();
    }

    @Override
    public String getAvatarUrl() {
        return LoginStore.getInstance().getAvatarUrl();
    }


    @Override
    public boolean hasPermission(int bizId) {
        // These first two checks mirror isLoggedIn, but each logs before returning false.
        if (TextUtils.isEmpty(LoginStore.getInstance().getToken())) {
            LoginLog.log("isBizLogin:" + bizId + ",no login");
            return false;
        }
        if (LoginStore.getInstance().getExpireTime() <= 0) {
            LoginLog.log("isBizLogin:" + bizId + ",no login");
            return false;
        }
        // -1 skips the biz lookup entirely, so any logged-in session passes.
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

        // A missing biz record counts as allowed. Only a stored BizInfo whose isLoginAllowed is
        // false denies, so bizId 5 with no record returns true.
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
        return LoginStore.getInstance().getUserId();
    }

    @Override
    public boolean isPhoneVerified() {
        // Checks only that a phone is stored, not that the user is logged in, unlike getPhone.
        return !TextUtils.isEmpty(LoginStore.getInstance().getPhone());
    }

    @Override
    public String getCountryCode() {
        return CountryManager.getInstance().getCountryCode();
    }

    /** The stored role while token is the stored token, else -1. */
    @Override
    public int getRoleByToken(String token) {
        // The isEmpty check runs first, so a null or empty argument returns -1 without calling
        // equals.
        return !TextUtils.isEmpty(token) && token.equals(getToken()) ? getRole() : -1;
    }

    @Override
    public void setPhone(String phone) {
        // The stored phone is still returned by getPhone only while isLoggedIn holds.
        LoginStore.getInstance().setPhone(phone);
    }
}
