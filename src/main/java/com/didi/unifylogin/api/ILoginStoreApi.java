/*
 * Declares read access to stored login state, including uid, token, session key, expiry, phone,
 * email and role. Its writers are saveLoginInfo, setLastAccount and setPhone, and hasPermission
 * checks an int role mask.
 */
package com.didi.unifylogin.api;

public interface ILoginStoreApi {

    boolean isPhoneVerified();

    boolean isLoggedIn();

    String getUid();

    String getToken();

    String getSessionKey();

    long getExpireTime();

    String getPhone();

    String getLastAccount();

    void setLastAccount(String cacheAccount);

    String getCountryCode();

    String getAvatarUrl();

    String getEmail();

    void saveLoginInfo(String token, String sessionKey, long expiresIn, int openId);

    int getRoleByToken(String token);

    int getRole();

    boolean hasPermission(int roleMask);

    boolean isAgreementAccepted();

    boolean isLoginValid();

    String getStoredAccount();

    int getLoginCode(String code);

    void setPhone(String phone);
}
