/*
 * Creates AddressApi instances through static methods only. Each create call rejects a null
 * Context, initializes SystemUtil with it and returns a new AddressApiImpl, optionally themed.
 * logout announces sign-out with a local broadcast.
 */
package address;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.SystemUtil;
import com.sdk.address.AddressApiImpl;
import com.sdk.address.address.DidiAddressTheme;

public class AddressSdk {

    /**
     * Throws on construction, so the class is used only through its static methods.
     */
    public AddressSdk() {
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static AddressApi createAddressApi(Context context) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        initSdk(context);
        AddressApi addressApi = new AddressApiImpl();
        return addressApi;
    }
    public static AddressApi createAddressApiWithTheme(Context context,DidiAddressTheme theme) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        initSdk(context);
        AddressApi addressApi = new AddressApiImpl(theme);
        return addressApi;
    }

    public static void initSdk(Context context) {
        SystemUtil.init(context);
    }

    /**
     * 退出登录的时候，调用
     */
    public static void logout(Context context) {
        // 退出登录后，发送一条本地广播
        Intent intent = new Intent("sdk_address_logout_broadcast_action");
        // LocalBroadcastManager delivers only within this app, to receivers registered for this
        // action string.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
