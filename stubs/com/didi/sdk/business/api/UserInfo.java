// Stand-in for the host SDK's signed-in user info, read from the login store.
package com.didi.sdk.business.api;

/** The signed-in driver; every value is "" while nobody is signed in. */
public final class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return LoginStore.getInstance().getPhone();
    }

    public String getUid() {
        return LoginStore.getInstance().getUid();
    }

    /** The driver id, which is the uid. */
    public String getId() {
        return getUid();
    }

    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    public String getTicket() {
        return LoginStore.getInstance().getTicket();
    }
}
