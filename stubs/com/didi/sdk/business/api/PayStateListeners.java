// Stand-in for the host SDK's payment interface, which the program implements (com.didi.sdk.foundation.pay.PayServiceProviderImpl).
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

/** Starts a payment and keeps the listeners of the pay state. */
public interface PayStateListeners {
    void addListener(PayStateListener listener);

    void removeListener(PayStateListener listener);

    void setInfoProvider(InfoProvider infoProvider);

    void startPay(String orderId, int expectPayWay, @Nullable String orderTag, ResultCallback callback);

    /** Told of changes of the pay state. */
    interface PayStateListener {
        void onPayResult(String oid, boolean paid, String label);
    }

    /** The app's payment settings: the WeChat app id, terminal, the RequestEnv host key and the theme. */
    interface InfoProvider {
        String getWxAppId();

        int getTcTerminal();

        String getHostKey();

        int getTheme();
    }

    interface ResultCallback {
        void onSuccess();

        void onFailure();
    }

    /** What the pay pages ask the app for: business type, pay host, scheme host and channel code. */
    interface Listener {
        int bizType();

        String payHost();

        String schemeHost();

        String channelCode();
    }
}
