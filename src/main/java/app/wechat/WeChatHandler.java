/*
 * Callback contract receiving WeChat SDK requests and responses together with the Activity
 * involved.
 */
package app.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WeChatHandler {

    void onReq(BaseReq req, Activity act);

    void onResp(BaseResp resp, Activity act);

}
