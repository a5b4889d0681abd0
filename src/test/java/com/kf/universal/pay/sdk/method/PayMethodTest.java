/*
 * Runs two payment channels, FinPayMethod and UnionPayMethod, through pay() and records each
 * PayCallBack outcome as a string in one shared list. The fin channel first gets an empty
 * PrepayInfo, then one carrying a prepay id, and the params it hands to FinPayTask are checked.
 * The UnionPay channel must start an activity whose intent carries the order info. That activity
 * is then created and destroyed without a result. The final list must be three onError reports,
 * with codes 0, 0 and 5 in that order.
 */
package com.kf.universal.pay.sdk.method;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fin.pay.pay.FinPayTask;
import com.fin.pay.pay.model.pay.FinPaySDKPayParams;
import com.kf.universal.pay.sdk.method.finpay.FinPayMethod;
import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.DidipayModel;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.method.model.UnionPayModel;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The fin and bank-card channels report their (unpaid) outcome to the cashier's callback. */
@RunWith(RobolectricTestRunner.class)
public class PayMethodTest {

    /**
     * Shared by both channels, so the last assertion sees every callback in the order it arrived.
     */
    private final List<String> got = new ArrayList<>();

    /**
     * Installs a recorder as mCallBack and returns the same method, so creation and wiring fit in
     * one expression. onComplete records "complete", and onError records only the code, not the
     * message.
     */
    private <M extends PayMethod> M withCallback(M method) {
        method.mCallBack = new PayMethod.PayCallBack() {
            @Override
            public void onComplete() {
                got.add("complete");
            }

            @Override
            public void onError(int code, String msg) {
                got.add("error " + code);
            }
        };
        return method;
    }

    @Test
    public void channelsRunTheirSdkAndReportUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        PrepayInfo info = new PrepayInfo();
        info.ddpayModel = new DidipayModel();
        info.ddpayModel.prepayid = "pp-1";
        FinPayMethod<PrepayInfo> fin = withCallback(new FinPayMethod<PrepayInfo>(app));
        // The token is set on the channel info before paying and comes back as sent.token.
        fin.getChannelInfo().token = "tk";
        // This PrepayInfo has no ddpayModel. The call contributes to the recorded outcomes, not to
        // the params checked below.
        fin.pay(new PrepayInfo());
        fin.pay(info);
        // Running the main looper lets posted work finish before the params are read.
        shadowOf(Looper.getMainLooper()).idle();
        // prepay_id must come from info.ddpayModel.prepayid and token from the channel info.
        // extInfo must also carry utmCampaign "checkstand".
        FinPaySDKPayParams sent = (FinPaySDKPayParams) FinPayTask.getInstance().getPayParams();
        assertEquals("pp-1", sent.prepay_id);
        assertEquals("tk", sent.token);
        assertEquals("checkstand", sent.extInfo.get("utmCampaign"));

        // The same info object is reused, now also carrying bank-card params whose orderInfo is
        // "tn-1".
        info.unionPayParams = new UnionPayModel();
        info.unionPayParams.orderInfo = "tn-1";
        ActivityController<Activity> cashier = Robolectric.buildActivity(Activity.class).setup();
        withCallback(new UnionPayMethod<PrepayInfo>(cashier.get())).pay(info);
        // The activity is started from the cashier activity handed to UnionPayMethod, and its
        // intent extra orderInfo must equal the model's orderInfo.
        Intent started = shadowOf(cashier.get()).getNextStartedActivity();
        assertEquals("tn-1", started.getStringExtra("orderInfo"));
        // The recorded intent builds the transparent activity, which is destroyed right after
        // setup without ever setting a result.
        Robolectric.buildActivity(UnionPayTransparentActivity.class, started).setup().destroy();
        cashier.destroy();

        // Three errors in order; no onComplete was reported by either channel.
        assertEquals(List.of("error 0", "error 0", "error 5"), got);
    }
}
