/*
 * Builds the header map sent with requests, describing the app, device, city, SDK and marketing
 * source. getHeaders resolves a context, preferring the pay session and falling back to the
 * app-wide provider, then calls buildHeaders. That method fills ten fixed headers from device
 * lookups, Omega and the init params, writing UNKNOWN for any empty value. It then adds five utm
 * and channel headers when extInfo exists, where getExtInfo prefers the current view params over
 * the session's map.
 */
package fin.pay.helper;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.fin.pay.pay.FinPayCore;
import com.fin.pay.pay.IFinPayInitParam;
import com.fin.pay.pay.model.pay.FinPayViewParams;

import device.DeviceInfoUtils;
import init.PayInitManager;
import session.AppContextProvider;
import session.PaySession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestHeaders {

    public static boolean initialized = false;
    public static long lastFetchTime = 0;

    public static final long CACHE_TIMEOUT_MS = 3 * 60 * 1000L;

    public static final String PAY_SOURCE_KEY = "gather_didi_pay";

    /**
     * Written in place of any empty or missing value, so no header is stored as null.
     */
    public static final String UNKNOWN = "unKnow";

    public static final String PUBLIC_KEY =
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSA"
                    + "JBAMHAsRuvpjDDPx59T+mQUlXizkSKW9qYhhf3cCW34jSx9mJfyh2kFVLJbKWZQfPMX+Wj3+C3oQudWGcmKSVnzIECAwEAAQ==";

    public static Context getContext() {
        Context applicationContext = PaySession.
                getInstance().getContext();
        // If both sources are null, getHeaders returns an empty map.
        if (applicationContext == null) {
            applicationContext = AppContextProvider.getInstance().
                    getContext();
        }

        return applicationContext;
    }

    public static Map<String, String> getHeaders() {
        return buildHeaders(getContext());
    }

    public static Map<String, String> getExtInfo() {
        FinPayViewParams payViewParams = FinPayCore.getInstance().getViewParams();

        Map<String, String> extInfo = null;
        if (payViewParams != null) {
            extInfo = payViewParams.extInfo;
        }

        // Session extInfo is used only when the view params are absent or carry a null extInfo,
        // and the result may still be null.
        if (extInfo == null) {
            extInfo = PaySession.getInstance().getExtInfo();
        }

        return extInfo;
    }

    /**
     * 【 x-app-name】应用名, 若为空上报“unKnow”
     * 【 x-oid】OMEGA id, 若为空上报“unKnow”
     * 【x-model】机型, 若为空上报“unKnow”
     * 【 x-os-version】操作系统版本
     * 【 x-os-type】操作系统类型
     * 【 x-app-version】应用版本
     * 【 x-real-ip】IP地址
     * 【 x-ddfp】设备信息(ddfp)
     * 【 x-oaid】OAID, 若为空上报“unKnow”
     * 【 x-city-id】城市Id，若为空上报“unKnow”
     * 【 x-sdk-version】sdk版本
     * 【 x-utm-source】 取自extInfo的utmSource
     * 【 x-utm-medium】 取自extInfo的utmMedium
     * 【 x-utm-campaign】 取自extInfo的utmCampaign
     * 【 x-utm-content】 取自extInfo的utmContent
     * 【 x-channel-id】 取自extInfo的channelId
     * */
    public static Map<String, String> buildHeaders(Context context) {
        // ConcurrentHashMap rejects null values, so every put below swaps an empty or null value
        // for UNKNOWN before storing it.
        Map<String, String> headers = new ConcurrentHashMap<>();
        if (context == null) {
            // A null context yields an empty map, not null.
            return headers;
        }

        // Each device lookup below receives the application context, not the caller's context.
        context = context.getApplicationContext();

        String appName = DeviceInfoUtils.getAppName(context);
        headers.put("x-app-name", TextUtils.isEmpty(appName) ? UNKNOWN : appName);

        String oid = Omega.getOmegaId();
        headers.put("x-oid", TextUtils.isEmpty(oid) ? UNKNOWN : oid);

        String model = DeviceInfoUtils.getModel(context);
        headers.put("x-model", TextUtils.isEmpty(model) ? UNKNOWN : model);

        String osVersion = DeviceInfoUtils.getOsVersion(context);
        headers.put("x-os-version", TextUtils.isEmpty(osVersion) ? UNKNOWN : osVersion);

        String osType = DeviceInfoUtils.getOsType(context);
        headers.put("x-os-type", TextUtils.isEmpty(osType) ? UNKNOWN : osType);

        String appVersion = DeviceInfoUtils.getAppVersion(context);
        headers.put("x-app-version", TextUtils.isEmpty(appVersion) ? UNKNOWN : appVersion);

        String realIp = DeviceInfoUtils.getIpAddress(context);
        headers.put("x-real-ip", TextUtils.isEmpty(realIp) ? UNKNOWN : realIp);

        String ddfp = DeviceFingerprint.getDdfp(context);
        headers.put("x-ddfp", TextUtils.isEmpty(ddfp) ? UNKNOWN : ddfp);

        // getOaid turns any Omega failure into null, which is reported here as UNKNOWN.
        String oaid = getOaid();
        headers.put("x-oaid", TextUtils.isEmpty(oaid) ? UNKNOWN : oaid);

        IFinPayInitParam finPayInitParam = PayInitManager.getInitParam();

        // A missing init param and an empty city id both give UNKNOWN.
        boolean hasCityId = finPayInitParam != null && !TextUtils.isEmpty(finPayInitParam.cityId());
        headers.put("x-city-id", hasCityId ? finPayInitParam.cityId() : UNKNOWN);

        String sdkVersion = "0.5.0";
        headers.put("x-sdk-version", TextUtils.isEmpty(sdkVersion) ? UNKNOWN : sdkVersion);

        Map<String, String> extInfo = getExtInfo();
        // When extInfo is null the five utm and channel headers are left out entirely. Otherwise
        // each missing or empty key becomes UNKNOWN, so {utmSource=app} gives x-utm-source=app and
        // UNKNOWN for the other four.
        if (extInfo != null) {
            headers.put("x-utm-source",
                    TextUtils.isEmpty(extInfo.get("utmSource")) ? UNKNOWN : extInfo.get("utmSource"));
            headers.put("x-utm-medium",
                    TextUtils.isEmpty(extInfo.get("utmMedium")) ? UNKNOWN : extInfo.get("utmMedium"));
            headers.put("x-utm-campaign",
                    TextUtils.isEmpty(extInfo.get("utmCampaign")) ? UNKNOWN : extInfo.get("utmCampaign"));
            headers.put("x-utm-content",
                    TextUtils.isEmpty(extInfo.get("utmContent")) ? UNKNOWN : extInfo.get("utmContent"));
            headers.put("x-channel-id",
                    TextUtils.isEmpty(extInfo.get("channelId")) ? UNKNOWN : extInfo.get("channelId"));
        }

        return headers;
    }

    public static String getOaid() {
        try {
            // Any exception is printed and turned into null rather than passed to the caller.
            return Omega.getOAID();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
