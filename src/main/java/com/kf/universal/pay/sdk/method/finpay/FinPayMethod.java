/*
 * Turns a prepay info's ddpayModel into a FinPaySDKPayParams request and passes it to the
 * FinPayTask singleton. The request also gets the channel token and app id, a device number and
 * fixed ext info. The SDK's three callbacks feed the listener in two ways. Success calls
 * mCallBack.onComplete directly and then notifies PAY_SUCCESS. Failure and cancel post onError to
 * the main thread, with code 0 or 1, and notify PAY_FAIL or PAY_CANCEL. The channel id is FIN_PAY
 * (182), and every payInfo is reported as supported and valid.
 */
package com.kf.universal.pay.sdk.method.finpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fin.pay.pay.FinPayTask;
import com.fin.pay.pay.model.pay.FinPaySDKPayParams;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.pay.sdk.method.internal.PayConstant;
import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.DidipayModel;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.model.ThirdPayResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 金融科技支付方式
 */
public class FinPayMethod<T extends PrepayInfo> extends PayMethod {

    public FinPayMethod(Context context) {
        super(context);
    }

    @Override
    public int getChannelId() {
        return PayConstant.PayChannelItem.FIN_PAY;
    }

    @Override
    public int getPayType() {
        return 0;
    }

    @Override
    public void pay(PrepayInfo payInfo) {
        // Without a ddpayModel there is no SDK call; the caller hears a failure.
        DidipayModel model = payInfo.ddpayModel;
        if (model == null) {
            postError(0, "");
            notifyPayResult(ThirdPayResult.PAY_FAIL);
            return;
        }
        // getChannelInfo() supplies the token here and the appId at the SDK call. All other fields
        // come from the model as they are.
        FinPaySDKPayParams payParams = new FinPaySDKPayParams();
        payParams.token = getChannelInfo().token;
        payParams.merchant_id = model.merchant_id;
        payParams.prepay_id = model.prepayid;
        payParams.out_trade_no = model.out_trade_no;
        payParams.sign = model.sign;
        payParams.sign_type = model.sign_type;
        payParams.timestamp = model.timeStamp;
        payParams.noncestr = model.nonceStr;
        // If reading "suuid" throws, device_no becomes an empty string and the payment still goes
        // ahead instead of aborting.
        try {
            payParams.device_no = PayBaseParamUtil.getParam(mContext, "suuid");
        } catch (Exception e) {
            payParams.device_no = "";
            e.printStackTrace();
        }
        //业务渠道信息随支付请求传入
        Map<String, String> extInfo = new HashMap<>();
        // These values are constants, so every payment sends the same ext info.
        extInfo.put("utmSource", "pigApp");
        extInfo.put("utmMedium", "pigPay");
        extInfo.put("utmCampaign", "checkstand");
        extInfo.put("utmContent", "addNewCard");
        extInfo.put("channelId", "YOUR_CHANNEL_ID");
        payParams.extInfo = extInfo;

        FinPayTask.getInstance().pay(mContext, payParams, getChannelInfo().appId, new FinPayTask.CallBack() {

            @Override
            public void onSuccess() {
                // onComplete runs on whatever thread the SDK uses for onSuccess, unlike onError,
                // which postError always moves to the main looper.
                if (mCallBack != null) {
                    mCallBack.onComplete();
                }
                notifyPayResult(ThirdPayResult.PAY_SUCCESS);
            }

            @Override
            public void onFailed() {
                // postError only queues onError, so the listener can get it after notifyPayResult
                // below has already run.
                postError(0, "");
                notifyPayResult(ThirdPayResult.PAY_FAIL);
            }

            @Override
            public void onCancel() {
                // Cancel uses code 1 and failure uses code 0. The message is always empty, so the
                // code is the only way a listener can tell them apart.
                postError(1, "");
                notifyPayResult(ThirdPayResult.PAY_CANCEL);
            }
        });
    }

    @Override
    public <T> boolean isSupported(T payInfo) {
        return true;
    }

    @Override
    public <T> boolean isValid(T payInfo) {
        return true;
    }

    /**
     * A new main-looper Handler is made on every call. mCallBack is read when the runnable runs,
     * not when it is posted, so clearing the listener in between drops the error.
     */
    public final void postError(int code, String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onError(code, msg);
                }
            }
        });
    }
}
