// Stand-in for the host SDK's account API: the signed-in driver from the login store and the business from BusinessConfig.
package com.didi.sdk.business.api;

/** The signed-in account; values are "" while nobody is signed in. */
public final class AccountApi {
    private static final AccountApi INSTANCE = new AccountApi();

    private AccountApi() {
    }

    public static AccountApi getInstance() {
        return INSTANCE;
    }

    public Integer getBusinessId() {
        return BusinessConfig.getInstance().getBusinessId();
    }

    public String getPhone() {
        return LoginStore.getInstance().getPhone();
    }

    public String getTicket() {
        return LoginStore.getInstance().getTicket();
    }

    public String getUserId() {
        return LoginStore.getInstance().getUid();
    }
}
