/*
 * Starts a payment for an order on the current top activity and reports the result through a
 * success or failure callback. It also keeps one process-wide set of pay state listeners. startPay
 * first checks the activity, then builds the payment parameters from the order, the app id, the
 * login ticket and the optional info provider, and passes them to UniversalPayAPI. setInfoProvider
 * must be called before startPay for the provider-based fields to be filled.
 */
package com.didi.sdk.foundation.pay;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.LoginStore;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.PayStateListeners;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.ToastHelper2;
import com.didi.sdk.tools.utils.ActivityStateUtils;
import com.kf.universal.open.UniversalPayAPI;
import com.kf.universal.open.callback.PayCallback;
import com.kf.universal.open.param.UniversalPayParams;
import rz.ImplementsInterface;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@ImplementsInterface(PayStateListeners.class)
public class PayServiceProviderImpl implements PayStateListeners {

    /**
     * Tag passed to Logger2 when a payment fails to start.
     */
    public static final String LOG_PREFIX = "PayService -> ";

    /**
     * Static, so every instance shares one listener set. It is backed by ConcurrentHashMap, so
     * adds and removes may come from any thread, and adding the same listener twice keeps one
     * entry.
     */
    public static final Set<PayStateListener> listeners =
            Collections.newSetFromMap(new ConcurrentHashMap<PayStateListener, Boolean>());

    /**
     * May stay null, in which case buildPayParams leaves the WeChat app id, terminal, host and
     * theme unset.
     */
    public InfoProvider infoProvider;

    @Override
    public void addListener(PayStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PayStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setInfoProvider(InfoProvider infoProvider) {
        this.infoProvider = infoProvider;
    }

    @Override
    public void startPay(String orderId, final int expectPayWay, @Nullable final String orderTag, final ResultCallback callback) {
        FragmentActivity activity = ActivityHostApi.getInstance().getTopActivity();
        // Without a usable activity there is nothing to host the pay screen, so the caller gets a
        // failure at once and no parameters are built.
        if (ActivityStateUtils.isActivityInvalid(activity)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // buildPayParams runs inside the try. A non-numeric app id (a NumberFormatException from
        // parseInt), or any exception thrown while starting the pay activity, ends in the catch
        // with a failure callback.
        try {
            UniversalPayAPI.startPayActivity(activity, buildPayParams(orderId, expectPayWay), new PayCallback() {
                @Override
                public void onSuccess() {
                    // orderTag may be null here, and the success is recorded before the caller's
                    // callback runs.
                    ToastHelper2.getInstance().recordPaySuccess(orderTag);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled payment reaches the caller the same way as a failure.
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            Logger2.getInstance().error(LOG_PREFIX, "Failed to performPay. ", e);
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    public final UniversalPayParams buildPayParams(String orderId, int expectPayWay) {
        UniversalPayParams params = new UniversalPayParams();
        params.outTradeId = orderId;
        params.source = expectPayWay;
        // The app id string must parse as a decimal int: "1234" gives 1234, and anything else
        // throws.
        params.accessKeyId = Integer.parseInt(AppInfo.getInstance().getAppId());
        params.outToken = LoginStore.getInstance().getTicket();
        if (infoProvider != null) {
            params.wxAppId = infoProvider.getWxAppId();
            params.tcTerminal = infoProvider.getTcTerminal();
            // The host is looked up by the provider's key, so the key chosen by the provider
            // decides which request host the payment uses.
            params.host = RequestEnv.getInstance().getHost(infoProvider.getHostKey());
            params.theme = mapTheme(infoProvider.getTheme());
        }
        return params;
    }

    // App theme 1 maps to pay theme 1, everything else to pay theme 2
    @UniversalPayParams.Theme
    public final int mapTheme(int appTheme) {
        // Only 1 passes through unchanged: 0 or 3 falls to the default and yields 2.
        switch (appTheme) {
            case 1:
                return 1;
            default:
                return 2;
        }
    }
}
