// Stand-in for the host SDK's user manager: the signed-in driver's uid from the login store.
package com.didi.sdk.business.api;

/** The signed-in user's uid; "" while nobody is signed in. */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return LoginStore.getInstance().getUid();
    }
}
