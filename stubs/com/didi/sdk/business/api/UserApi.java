// Stand-in for the host SDK's user API: the signed-in driver's login ticket from the login store.
package com.didi.sdk.business.api;

/** The signed-in user's ticket; "" while nobody is signed in. */
public final class UserApi {
    private static final UserApi INSTANCE = new UserApi();

    private UserApi() {
    }

    public static UserApi getInstance() {
        return INSTANCE;
    }

    public String getTicket() {
        return LoginStore.getInstance().getTicket();
    }
}
