/*
 * Runs a sign-up flow through the Alipay app. sign stores the callback and asks signModel to start
 * signing. A successful result goes to processSignResult, which opens the returned sign URL in the
 * installed app or reports an error carrying the download URL. It sets waitingForReturn first, and
 * onResume later uses that flag to call finishSign once when the user comes back.
 */
package app.sign;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.payment.sign.R;
import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.BaseSignImpl;
import com.didi.payment.sign.sdk.sign.SignCallbacks;
import com.didi.payment.sign.sdk.sign.SignService;
import com.didi.payment.sign.utils.AppUtils;
import com.didi.payment.sign.utils.LogUtil;

import org.json.JSONObject;

import helper.SignHelper;

public class AliPaySignImpl extends BaseSignImpl implements SignService {

    /**
     * Set by processSignResult and cleared by onResume, so finishSign runs only on the first
     * resume after a result.
     */
    public boolean waitingForReturn = false;

    public AliPaySignImpl(Context context) {
        super(context);
        signType = 134;
    }

    @Override
    public void onSignStep(int stepType) {

    }

    @Override
    public boolean isAppInstalled() {
        // Without a context the install check can't run, so the app counts as not installed.
        if (context == null)
            return false;
        boolean install = AppUtils.isInstalled(context, "com.eg.android.AlipayGphone");
        LogUtil.fi("AliPay", "Ali isAppInstalled = " + install);
        return install;
    }

    @Override
    public void sign(@NonNull SignParam param, SignHelper callback) {
        // Stored before the request starts, so it is in place when the listener fires.
        this.callback = callback;

        // only bind type 13 passes the return URL along
        String signWith = null;
        if (param.bindType == 13) {
            signWith = param.returnUrl;
        }
        signModel.startSign(param.channelId, param.bindType, null, param.callBackParams, signWith,
                new SignCallbacks.ResultListener() {
                    @Override
                    public void onSuccess(SignResult result) {
                        processSignResult(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        processError(errorCode, errorMsg);
                    }
                }
        );
    }

    public final void processSignResult(@NonNull SignResult result) {
        waitingForReturn = true;
        if (isAppInstalled()) {
            // With no context or an empty sign URL, only a log line is written and the caller is
            // not notified here.
            if (context != null && !TextUtils.isEmpty(result.newSignUrl)) {
                try {
                    Uri uri = Uri.parse(result.newSignUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context needs a new task.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                    LogUtil.fi("AliPay", "Ali sign signUrl = " + result.newSignUrl);
                    onSignUrlOpened();
                } catch (Exception e) {
                    LogUtil.fi("AliPay", "Ali sign failure");
                }
            } else {
                LogUtil.fi("AliPay", "Ali sign failure");
            }
        } else {
            // isAppInstalled returns false when context is null, which lands on this branch.
            String errorMsg = context == null ? "" : context.getString(R.string.paymethod_dialog_alipay_not_install);
            // Stays null if building the JSON fails, and the error then carries no download URL.
            String data = null;
            try {
                JSONObject object = new JSONObject();
                object.put("url", result.downLoadUrl);
                data = object.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // -6: Alipay is not installed, data carries the download URL
            notifyError(-6, errorMsg, data);
        }
    }

    @Override
    public void onResume() {
        // Cleared before finishing, so repeated resumes finish the sign only once per result.
        if (waitingForReturn) {
            waitingForReturn = false;
            finishSign();
        }
    }
}
