/*
 * Reports tracking events through Omega. track starts an empty map and hands it to
 * trackWithParams, which first adds the user's uid and city from UserInfoProvider. trackBindError
 * picks a bind-failure key by type and sends only the error message.
 */
package analytics2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didichuxing.omega.sdk.Omega;

import user.UserInfoProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * [引流渠道、绑卡/开通页]所有埋点事件记录
 */
public class AnalyticsTracker {

    public static void track(Context context, String eventKey) {
        Map<String, Object> params = new HashMap<>();
        trackWithParams(context, eventKey, params);

    }

    public static void trackWithParams(Context context, String eventKey, @NonNull Map<String, Object> params) {
        Map<?, ?> userInfo = UserInfoProvider.getUserInfo(context);
        // The caller's map gets these entries and loses any earlier values under the same names.
        params.put(AnalyticsKeys.ParamKeys.passengerId, userInfo.get("uid"));
        params.put(AnalyticsKeys.ParamKeys.cityId, userInfo.get("city_id"));

        Omega.trackEvent(eventKey, params);
    }

    public static void trackBindError(int type, String errMsg) {
        String key = null;
        // Types 194 and 133 both give the WeChat key and 134 gives the Alipay key; any other type
        // leaves key null, so nothing is sent.
        switch (type) {
            case 194:
                // 微信
                key = AnalyticsKeys.EventKeys.wechatBindError;
                break;
            case 133:
                key = AnalyticsKeys.EventKeys.wechatBindError;
                break;
            case 134:
                // 支付宝
                key = AnalyticsKeys.EventKeys.alipayBindError;
                break;
        }

        if (!TextUtils.isEmpty(key)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errMsg);
            Omega.trackEvent(key, "", params);
        }

    }


}
