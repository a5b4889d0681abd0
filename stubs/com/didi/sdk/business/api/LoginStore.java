// Stand-in for the host SDK's login store: the signed-in driver's token, uid and phone.
package com.didi.sdk.business.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.unifylogin.api.ILoginStoreApi;

/**
 * Reads the program's login store (its ILoginStoreApi provider) when one is registered, else the SharedPreferences
 * file {@value #PREFS} (keys token, uid, phone). Every value is "" while nobody is signed in.
 */
public final class LoginStore {
    static final String PREFS = "login_store";

    private static final LoginStore INSTANCE = new LoginStore();

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        ILoginStoreApi store = provider();
        return store != null ? orEmpty(store.getToken()) : stored("token");
    }

    /** The login ticket that the payment and face SDKs take: the login token. */
    public String getTicket() {
        return getToken();
    }

    public String getUid() {
        ILoginStoreApi store = provider();
        return store != null ? orEmpty(store.getUid()) : stored("uid");
    }

    public String getPhone() {
        ILoginStoreApi store = provider();
        return store != null ? orEmpty(store.getPhone()) : stored("phone");
    }

    public boolean isLoggedIn() {
        ILoginStoreApi store = provider();
        return store != null ? store.isLoggedIn() : !TextUtils.isEmpty(stored("token"));
    }

    @Nullable
    private static ILoginStoreApi provider() {
        return spi.ProviderLoader.load(ILoginStoreApi.class).get();
    }

    private static String stored(String key) {
        SharedPreferences prefs = HostSettings.prefs(PREFS);
        return prefs == null ? "" : orEmpty(prefs.getString(key, ""));
    }

    private static String orEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }
}
