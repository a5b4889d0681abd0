package app.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;
import com.peltelin.driver.app.HHDriverApplication;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sign-in through the messaging app: its SDK sends the auth request, and the answer comes back through the entry
 * screen to this handler. Unavailable without the app id of the messaging app's open platform or without the app.
 */
public class WeChatLogin extends AbsThirdPartyLoginBase implements WeChatHandler {

    public WeChatLogin(String appId) {
        super(appId);
    }

    private IWXAPI api(Context context) {
        // Created from the stored appId on each call.
        return WXAPIFactory.createWXAPI(context, appId, false);
    }

    @Override
    public void login(Activity activity, ThirdPartyLoginListener thirdTokenListener) {
        // Listener and handler are set before sending, so the answer can find this object.
        listener = thirdTokenListener;
        WeChatHandlers.setHandler(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // false means the request never left, so no answer will come; fail at once.
        if (!api(activity).sendReq(req)) {
            notifyFailure(new IllegalStateException("the messaging app took no sign-in request"));
        }
    }

    @Override
    public String getPlatformName() {
        return "wechat";
    }

    @Override
    public String getSdkVersion() {
        // The messaging SDK's build number, as text.
        return String.valueOf(Build.SDK_INT);
    }

    @Override
    public boolean isAvailable() {
        // An empty appId is checked first, so no API object is created then. The install check
        // uses the application context.
        return !TextUtils.isEmpty(appId) && api(HHDriverApplication.getInstance()).isWXAppInstalled();
    }

    /**
     * Requests from the messaging app are ignored.
     */
    @Override
    public void onReq(BaseReq req, Activity act) {
    }

    /** A sign-in answer with a code is a token; any other (cancelled, refused) is a failure. */
    @Override
    public void onResp(BaseResp resp, Activity act) {
        // Only an auth response with ERR_OK succeeds; its code is passed on as the token, with
        // null as the second value.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            notifySuccess(((SendAuth.Resp) resp).code, null);
        } else {
            // Cancelled, refused and non-auth responses all fail, with the SDK's code and text in
            // the message.
            notifyFailure(new Exception("sign-in answer " + resp.errCode + ": " + resp.errStr));
        }
    }

    /**
     * Answers come through the entry screen, not activity results, so nothing is done here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
