// Stand-in for the host SDK's account service: the signed-in driver's phone from the login store.
package com.didi.sdk.business.api;

/** The signed-in account's phone; "" while nobody is signed in. */
public final class AccountService {
    private static final AccountService INSTANCE = new AccountService();

    private AccountService() {
    }

    public static AccountService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return LoginStore.getInstance().getPhone();
    }
}
