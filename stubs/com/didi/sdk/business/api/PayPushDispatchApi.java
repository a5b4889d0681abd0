// Stand-in for the host SDK's payment-push dispatcher: hands a payment push to the app's PushMessageApi provider.
package com.didi.sdk.business.api;

/** A payment push becomes a home message through the registered {@link PushMessageApi} (app.bridge.HomeMessageService). */
public final class PayPushDispatchApi {
    private static final PayPushDispatchApi INSTANCE = new PayPushDispatchApi();

    private PayPushDispatchApi() {
    }

    public static PayPushDispatchApi getInstance() {
        return INSTANCE;
    }

    /** msg is the push payload (a DriverMsgPayReq). */
    public void handlePayMsg(Object msg) {
        PushMessageApi api = spi.ProviderLoader.load(PushMessageApi.class).get();
        if (api == null) {
            Logger2.getInstance().warn("PayPushDispatchApi", "no home-message service; payment push dropped");
            return;
        }
        api.onPushMessage(msg);
    }
}
