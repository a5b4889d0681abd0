/*
 * Tells whether the device's currently active network has a usable transport or validated
 * internet, looking up ConnectivityManager from the application context.
 */
package app.speech.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.peltelin.driver.util.ServiceUtil;

/**
 * 网络检测器
 */
public class NetworkChecker {

    public static boolean isNetworkConnected(Context context)
            throws Exception {
        Context appContext = context.getApplicationContext();
        ConnectivityManager conMgr =
                (ConnectivityManager) ServiceUtil
                        .getSystemService(appContext, Context.CONNECTIVITY_SERVICE);
        // With no active network it returns false before asking for capabilities.
        Network actNetwork = conMgr.getActiveNetwork();
        if (actNetwork == null) {
            return false;
        }

        NetworkCapabilities actCapabilities = conMgr.getNetworkCapabilities(actNetwork);
        if (actCapabilities != null) {
            // Any listed transport counts as connected even if the system has not validated
            // internet access; a network with none of them still passes when it is validated.
            return actCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || actCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || actCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || actCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    || actCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    || actCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }

        // Null capabilities, as happen when the network is no longer known, also count as offline.
        return false;
    }
}
