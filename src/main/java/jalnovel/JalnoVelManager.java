/*
 * Holds process-wide static state for one collection session (application context, session
 * parameter, listener, result callback, uploader and URLs) and drives how that session ends. A
 * result enters through reportResult, which stops the collector or reports its error, shows a
 * success toast, resets a per-business-type counter and sends analytics events. dispatchResult
 * then either finishes at once or waits for the bound uploader to call back. finishInternal
 * cancels pending tasks, clears session fields and hands a CollectResult to the callback once, on
 * a worker handler. URL helpers join relative paths onto a base that ends in a slash, and the
 * logger and preference store are created lazily on first use.
 */
package jalnovel;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.report.OneSDKLogBeanForcarface;
import com.didi.safety.onesdk.report.OnesdkLogBean;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.dfbasesdk.logupload2.LogUploader;
import com.didichuxing.omega.sdk.Omega;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import config.ConfigHelper;

import core.EnvHelper;
import core.ReportManager;
import core.SdkBootstrap;
import core.SessionTracker;
import core.SpHelper;

import device.DeviceInfo;

import deviceid.DeviceIdHelper;

import result.ErrorCode;
import result.ResultCallback;
import result.Task;

import setup.SdkInitializer;

import threading.ThreadUtils;

import upload.ByteCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Every member is static, so all callers share one session's state and nothing here is
 * instance-bound.
 */
public class JalnoVelManager {
    // region =============字段
    public static String appKey;
    /**
     * Set by init to the application context. isInitialized needs this and the listener both
     * non-null.
     */
    public static Context appContext;     // 上下文
    /**
     * Built and cached by the localized text lookups from param.locale. finishInternal clears it
     * so the next session rebuilds it for its own locale.
     */
    public static Context localizedContext;
    public static boolean debugEnabled;

    /**
     * Anything other than BIOMETRIC makes reportResult send isDowngrade as 1. buildCollectResult
     * copies this value into the result.
     */
    public static AUTHENTICATION_TYPE authType = AUTHENTICATION_TYPE.BIOMETRIC;

    /**
     * Cleared by finishInternal, which also makes isInitialized false until a new listener is set.
     */
    public static com.didi.safety.onesdk.business.JalnoVelListener listener;
    /**
     * Only the pair sceneType 6 with livenessPlan 6 marks a finished result with source "1".
     */
    public static int sceneType;
    public static String baseUrl;
    public static String hostUrl;
    /**
     * When non-empty, buildHostUrl uses this instead of the base URL. The setter stores it with a
     * trailing slash.
     */
    public static String hostUrlOverride;
    public static String processType;
    /**
     * Stays -1 until set, and is added to analytics only for the face business types.
     */
    public static int livenessPlan = -1;
    /**
     * Passed as the second argument to the logger's setUploadHost whenever setHostUrl runs.
     */
    public static boolean hostSyncEnabled = true;
    public static boolean silentMode;
    /**
     * When true, finishInternal reports every non-success code through a BuryPoint.
     */
    public static boolean reportErrors = false;
    public static JSONObject extraInfo;

    public static OneSdkParam param;
    public static Uploader uploader;
    public static String reportUrl = null;
    public static String token;
    public static String deviceId;
    public static String appId;
    /**
     * Cleared by finishInternal. isReporting also requires isInitialized, so it reads false once
     * the listener is dropped.
     */
    public static AtomicBoolean reporting = new AtomicBoolean(false);
    /**
     * Cancelled and emptied when a session finishes, so no queued task outlives its session.
     */
    public static List<Task> pendingTasks = new ArrayList<>();
    public static long lastTimestamp = -1L;

    /**
     * Consumed at most once per session, because finishInternal nulls it before posting the
     * result.
     */
    public static ResultCallback callback;
    /**
     * volatile so the double-checked locking in getSpStore publishes a fully built instance.
     */
    public static volatile SpHelper spHelper;
    /**
     * volatile for the double-checked locking in logger().
     */
    public static volatile LogUploader logger;
    /**
     * Accepts NaN and Infinity, skips HTML escaping and pretty-prints. The log methods use it only
     * when the app is debuggable.
     */
    public static Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues()
            .disableHtmlEscaping().setPrettyPrinting().create();
    // endregion

    // region =============公共方法
    public static void init(Context context) {
        // Storing the application context keeps the static field from holding a short-lived
        // context such as an activity.
        appContext = context.getApplicationContext();
        SdkInitializer.init(context);
        DeviceInfo.init(context);
        SdkBootstrap.init();
    }

    /**
     * If Collector.getInstance() gives null, the callback gets NOT_INITIALIZED and no upload is
     * attempted.
     */
    public static void sendBytes(byte[] data, int type, String ext, ByteCallback byteCallback) {
        if (getCollector() == null) {
            byteCallback.onError(ErrorCode.NOT_INITIALIZED);
            return;
        }
        getCollector().uploadBytes(data, type, ext, byteCallback);
    }

    /**
     * Adds a missing trailing slash, so "a/b" is stored as "a/b/". Null or empty is stored
     * unchanged, and getBaseUrl then falls back to its default.
     */
    public static void setBaseUrl(String url) {
        if (!TextUtils.isEmpty(url) && '/' != url.charAt(url.length() - 1)) {
            baseUrl = url + "/";
        } else {
            baseUrl = url;
        }
    }

    public static void setParam(OneSdkParam param) {
        JalnoVelManager.param = param;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logMessage(String message) {
        logger().log(message);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
    // endregion

    // region =============内部方法
    public static void setCallback(ResultCallback callback) {
        JalnoVelManager.callback = callback;
    }

    public static AUTHENTICATION_TYPE getAuthType() {
        return authType;
    }

    public static void setAuthType(AUTHENTICATION_TYPE authType) {
        JalnoVelManager.authType = authType;
    }

    public static boolean hasCameraPermission() {
        // Returns false whenever no session parameter has been set.
        return param != null && param.cameraPermissionBackloaded;
    }

    public static OneSdkParam getJalnoVelParam() {
        return param;
    }

    public static OneSdkParam getParam() {
        return param;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        JalnoVelManager.token = token;
    }

    public static void setListener(com.didi.safety.onesdk.business.JalnoVelListener value) {
        listener = value;
    }

    public static com.didi.safety.onesdk.business.JalnoVelListener getListener() {
        return listener;
    }

    public static boolean isInitialized() {
        // Needs both init (for the context) and setListener. finishInternal resets the listener.
        return null != appContext && listener != null;
    }

    public static boolean isReporting() {
        return isInitialized() && reporting.get();
    }

    public static void setReportUrl(String reportUrl) {
        JalnoVelManager.reportUrl = reportUrl;
    }

    public static String getReportUrl() {
        return reportUrl;
    }

    public static void finish(ErrorCode errorCode, JSONObject result) {
        // Public entry to finishInternal. dispatchResult calls it from the uploader's completion
        // runnable.
        finishInternal(errorCode, result);
    }

    /**
     * Returns its argument so callers can bind and use it in one step. dispatchResult binds null
     * to unbind.
     */
    public static Uploader bindUploader(Uploader uploader) {
        JalnoVelManager.uploader = uploader;
        return uploader;
    }

    public static void setUploader(Uploader uploader) {
        JalnoVelManager.uploader = uploader;
    }

    public static void reportResultOnly(ErrorCode errorCode) {
        reportResult(errorCode, null);
    }

    public static void reportResult(final ErrorCode errorCode, JSONObject result) {
        // The session tracker is told first, before collection is stopped or anything is sent.
        SessionTracker.getInstance().onResultReported();
        Collector collector = getCollector();
        // With no collector, the collector's static error code and message are reported. Otherwise
        // the running collector is stopped.
        if (collector == null) {
            getBuryPoint().report(Collector.getErrorCode(), Collector.getErrorMessage());
        } else {
            collector.stop();
        }

        // The toast shows only on success and only when silentMode is off.
        if (errorCode.code == ErrorCode.SUCCESS.code && !silentMode) {
            ToastHelper.showShortInfo(getAppContext(), getLocalizedText(R.string.safety_jalnovel_upload_success));
        }
        // On success with a known bizType, that type's counter is reset to 0 on the main handler.
        // For example, ordinal 2 writes key "enCalculationCount2".
        if (errorCode.code == ErrorCode.SUCCESS.code && null != getParam() && null != getParam().bizType) {
            ThreadUtils.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    getSpStore().putInt("enCalculationCount" + getJalnoVelParam().bizType.ordinal(), 0).apply();
                }
            });
        }
        Map<String, Object> params = new HashMap<>();
        // "code" is always sent. The branches below add type-specific fields to the same map.
        params.put("code", errorCode.code);
        List<?> card;
        // For OCR, one "pub_sstg_jalnovel_ex" event is sent per entry in cardArray, each carrying
        // that entry as "ocr_type". An empty array sends no event, and a null array falls through
        // to the final branch.
        if (null != JalnoVelManager.param && BIZ_TYPE.TYPE_OCR == JalnoVelManager.param.bizType
                && (card = JalnoVelManager.param.cardArray) != null) {
            // The map is reused, so each iteration overwrites "ocr_type" before its own event is
            // sent.
            for (int i = 0 ;i < card.size(); i ++) {
                params.put("ocr_type", card.get(i));
                Omega.trackEvent("pub_sstg_jalnovel_ex", withCommonParams(params));
            }
        } else if (null != JalnoVelManager.param && BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC == JalnoVelManager.param.bizType) {
            // A value of 1 means the flow ended on a non-biometric authentication type.
            params.put("isDowngrade", authType != AUTHENTICATION_TYPE.BIOMETRIC ? 1 : 0);
            // Any failure reading subCode or subMessage is swallowed, so the event is still sent
            // with whatever was collected.
            try {
                if (null != result) {
                    if (result.has("subCode")) {
                        params.put("subCode", result.get("subCode"));
                    }
                    if (result.has("subMessage")) {
                        params.put("subMessage", result.get("subMessage"));
                    }
                }
            } catch (Throwable e) {}
            Omega.trackEvent("pub_sstg_jalnovel_ex", withCommonParams(params));
        } else {
            // Other business types send only the code plus the common parameters.
            Omega.trackEvent("pub_sstg_jalnovel_ex", withCommonParams(params));
        }

        dispatchResult(errorCode, result);
    }

    public static void dispatchResult(final ErrorCode errorCode, final JSONObject result) {
        // With no uploader the session ends now. Otherwise finish runs only when the uploader
        // invokes the runnable, which unbinds the uploader first so a later result goes straight
        // to finishInternal.
        if (null == uploader) {
            finishInternal(errorCode, result);
        } else {
            uploader.upload(errorCode, result, new Runnable() {
                @Override
                public void run() {
                    JalnoVelManager.bindUploader(null);
                    JalnoVelManager.finish(errorCode, result);
                }
            });
        }
    }

    public static void finishInternal(final ErrorCode errorCode, JSONObject result) {
        // Success codes are never reported here, whatever reportErrors says.
        if (reportErrors && ErrorCode.SUCCESS.code != errorCode.code) {
            getBuryPoint().reportCode(errorCode.code);
        }
        // Marks reporting as stopped and cancels every queued task before session state is torn
        // down.
        reporting.getAndSet(false);
        if (!pendingTasks.isEmpty()) {
            for (Task task : pendingTasks) {
                task.cancel();
            }
            pendingTasks.clear();
        }
        reporting.getAndSet(false);
        if (!pendingTasks.isEmpty()) {
            for (Task task : pendingTasks) {
                task.cancel();
            }
            pendingTasks.clear();
        }
        // Drops the per-session logger state, cached localized context, listener and extra info so
        // the next session starts empty.
        logger().reset();
        localizedContext = null;
        listener = null;
        extraInfo = null;
        ReportManager.getInstance().reset();

        if (null != callback) {
            CollectResult collectResult;
            // Only the global biometric type goes through buildCollectResult, which may remap the
            // code and add processType and authenticationType.
            if (null != param && BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC == JalnoVelManager.param.bizType) {
                collectResult = buildCollectResult(errorCode, result);
            } else {
                collectResult = new CollectResult(errorCode.code, errorCode.message, result);
            }
            // The oneId is copied only when a session parameter exists.
            if (null != param) {
                collectResult.setOneId(param.oneId);
            }
            if (sceneType == 6 && livenessPlan == 6) {
                collectResult.source = "1";
            } else {
                collectResult.source = "0";
            }
            // The callback is captured and the field cleared before posting, so the result is
            // delivered once, on the worker thread, even if finish is reached again.
            final ResultCallback cb = callback;
            final CollectResult finalCollectResult = collectResult;
            callback = null;
            ThreadUtils.workHandler().post(new Runnable() {
                @Override
                public void run() {
                    cb.onResult(finalCollectResult);
                }
            });
        }
    }

    public static BuryPoint getBuryPoint() {
        // A fresh BuryPoint is built on every call from the current param. With no param the
        // builder keeps its defaults.
        BuryPoint.Builder b = new BuryPoint.Builder();
        if (null != param) {
            b.oneId = param.oneId;
            b.token = param.token;
            b.bizCode = param.bizCode;
            b.cardArray = param.cardArray;
        }
        return new BuryPoint(b);
    }

    public static void setExtraInfo(JSONObject json) {
        extraInfo = json;
    }

    public static JSONObject getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns the device id URL-encoded as UTF-8. On any failure the message is reported and then
     * returned in place of an id.
     */
    public static String getEncodedDeviceId() {
        try {
            String encodeId = DeviceIdHelper.getDeviceId(true);
            return URLEncoder.encode(encodeId, "UTF-8");
        } catch (Throwable e) {
            getBuryPoint().error(e.getMessage());
            return e.getMessage();
        }
    }

    public static String buildBaseUrl(String urlPartial) {
        // Null or empty input gives null rather than the bare base URL.
        if (TextUtils.isEmpty(urlPartial)) {
            return null;
        }
        // One leading slash is dropped so the join has a single slash, e.g. base "x/" with "/v1/a"
        // gives "x/v1/a". Only one slash is removed.
        if ('/' != urlPartial.charAt(0)) {
            return getBaseUrl() + urlPartial;
        }
        return getBaseUrl() + urlPartial.substring(1);
    }
    // endregion

    public static void setProcessType(String processType) {
        JalnoVelManager.processType = processType;
    }

    public static void setSceneType(int sceneType) {
        JalnoVelManager.sceneType = sceneType;
    }

    public static int getSceneType() {
        return sceneType;
    }

    public static void setSilentMode(boolean mode) {
        JalnoVelManager.silentMode = mode;
    }

    public static void initEnv(Context context) {
        EnvHelper.init(ConfigHelper.build(context));
    }
    public static void initTracking() {
        // Reads appContext, so init must have run first.
        DeviceIdHelper.init(appContext);
    }

    public static Collector getCollector() {
        return Collector.getInstance();
    }

    public static LogUploader logger() {
        // Double-checked locking: the second null check inside the lock stops two threads each
        // creating an uploader.
        if (logger == null) {
            synchronized (JalnoVelManager.class) {
                if (logger == null) {
                    logger = new LogUploader(null);
                }
            }
        }
        return logger;
    }

    public static SpHelper getSpStore() {
        if (spHelper == null) {
            synchronized (JalnoVelManager.class) {
                if (spHelper == null) {
                    // Needs getAppContext non-null on first call, so init must come before the
                    // first preference access.
                    spHelper = new SpHelper(getAppContext(), "jalnovel_sp");
                }
            }
        }
        return spHelper;
    }

    public static void setReportErrors(boolean report) {
        JalnoVelManager.reportErrors = report;
    }

    public static CollectResult buildCollectResult(ErrorCode errorCode, JSONObject data) {
        ErrorCode localErrCode = errorCode;
        // Codes 100009 and 100023 both become BIOMETRIC_ERROR, and the stored "biometric_info"
        // entry is removed.
        if (100009 == errorCode.code || 100023 == errorCode.code) {
            getSpStore().remove("biometric_info").apply();
            localErrCode = ErrorCode.BIOMETRIC_ERROR;
        }
        CollectResult result = new CollectResult(localErrCode.code, localErrCode.message, data);
        // An empty processType is reported as "0".
        result.processType = TextUtils.isEmpty(processType) ? "0" : processType;
        result.authenticationType = authType;
        return result;
    }

    public static Map<String, Object> withCommonParams(Map<String, Object> params) {
        // Always returns a new map with "channel" set to "1". The caller's entries are copied
        // last, so they replace any common key with the same name.
        Map<String, Object> out = new HashMap<>();
        out.put("channel", "1");
        try {
            out.put("sdk_version", JalnoVelManager.getAppKey());
            if (null != JalnoVelManager.getParam()) {
                out.put("biz_code", JalnoVelManager.getParam().bizCode);
                out.put("biz_type", JalnoVelManager.getParam().bizType.ordinal());
                out.put("oneid", JalnoVelManager.getParam().oneId);
                // The liveness plan is added only for the two face business types.
                if (BIZ_TYPE.TYPE_FACE == JalnoVelManager.getParam().bizType || BIZ_TYPE.TYPE_GLOBAL_FACE == JalnoVelManager.getParam().bizType) {
                    out.put("alive_plan", livenessPlan);
                }
            }
            // Device fields use the context-based lookups when a context exists, and the
            // no-argument lookups otherwise.
            if (null != JalnoVelManager.getAppContext()) {
                out.put("model", DeviceInfo.model(getAppContext()));
                out.put("brand", DeviceInfo.brand(getAppContext()));
                out.put("os_version", DeviceInfo.osVersion(getAppContext()));
                out.put("app_version", DeviceInfo.appVersion(getAppContext()));
                out.put("package_name", DeviceInfo.packageName(getAppContext()));
            } else {
                out.put("model", DeviceInfo.model());
                out.put("brand", DeviceInfo.brand());
                out.put("os_version", DeviceInfo.osVersion());
                out.put("app_version", DeviceInfo.appVersion());
                out.put("package_name", DeviceInfo.packageName());
            }
            if (null != params) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    out.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        return out;
    }

    public static String getHostUrl() {
        return hostUrl;
    }

    public static void setHostUrl(String hostUrl) {
        // Unlike setBaseUrl, no trailing slash is added. The logger gets the same host, and its
        // upload host also receives hostSyncEnabled.
        JalnoVelManager.hostUrl = hostUrl;
        logger().setHost(hostUrl);
        logger().setUploadHost(hostUrl, hostSyncEnabled);
    }

    public static void logEvent(OnesdkLogBean logBean) {
        logEventWithTag(null, logBean);
    }

    public static void logEventWithTag(String tag, OnesdkLogBean logBean) {
        // The client timestamp is set at logging time, overwriting any earlier value on the bean.
        logBean.client_timestamp = System.currentTimeMillis();
        if (DeviceInfo.isDebuggable(getAppContext())) {
            new StringBuilder().append("\n--------").append(logBean.eventid)
                    .append("-------------------------------------------");
            gson.toJson(logBean);
        }
        // Null or empty tag uses a plain upload, otherwise a tagged upload with a null third
        // argument.
        if (TextUtils.isEmpty(tag)) {
            logger().upload(logBean);
        } else {
            logger().uploadWithTag(logBean, tag, null);
        }
    }

    public static void logFaceEvent(OneSDKLogBeanForcarface logBean) {
        // Same timestamping as logEventWithTag, but always a plain, untagged upload.
        logBean.client_timestamp = System.currentTimeMillis();
        if (DeviceInfo.isDebuggable(getAppContext())) {
            new StringBuilder().append("\n--------").append(logBean.eventid)
                    .append("-------------------------------------------");
            gson.toJson(logBean);
        }
        logger().upload(logBean);
    }

    public static String buildHostUrl(String urlPartial) {
        // Same joining rules as buildBaseUrl, applied to getEffectiveBaseUrl so a set override
        // wins over the base URL.
        if (TextUtils.isEmpty(urlPartial)) {
            return null;
        }

        if ('/' != urlPartial.charAt(0)) {
            return getEffectiveBaseUrl() + urlPartial;
        } else {
            return getEffectiveBaseUrl() + urlPartial.substring(1);
        }
    }

    public static String getEffectiveBaseUrl() {
        return TextUtils.isEmpty(hostUrlOverride) ? getBaseUrl() : hostUrlOverride;
    }

    public static void setHostUrlOverride(String hostUrl) {
        // Same trailing-slash normalization as setBaseUrl. Setting null or empty turns the
        // override off.
        if (!TextUtils.isEmpty(hostUrl) && '/' != hostUrl.charAt(hostUrl.length() - 1)) {
            hostUrlOverride = hostUrl + "/";
        } else {
            hostUrlOverride = hostUrl;
        }
    }

    public static String getBaseUrl() {
        // An unset or empty base URL falls back to a built-in default host.
        return TextUtils.isEmpty(baseUrl) ? "https://security.example/" : baseUrl;
    }

    public static String getLocalizedText(@StringRes int resId) {
        Context localizedTmpContext;
        // Without a param or locale, the app's default resources are used directly.
        if (null != JalnoVelManager.getParam() && !TextUtils.isEmpty(JalnoVelManager.getParam().locale)) {
            try {
                // The localized context is built once from a copy of the global configuration with
                // the session locale, then reused until finishInternal clears it.
                if (null == localizedContext) {
                    Configuration globalConfig = appContext.getResources().getConfiguration();
                    Configuration localizedConfig = new Configuration(globalConfig);
                    localizedConfig.setLocale(LocaleUtils.toLocale(JalnoVelManager.getParam().locale));
                    localizedContext = appContext.createConfigurationContext(localizedConfig);
                }
                localizedTmpContext = null == localizedContext ? getAppContext() : localizedContext;
                return localizedTmpContext.getResources().getString(resId);
            } catch (Throwable e) {
                return getAppContext().getResources().getString(resId);
            }
        } else {
            return getAppContext().getResources().getString(resId);
        }
    }

    public static String getLocalizedString(@StringRes int resId, Object... formatArg) {
        Context localizedTmpContext;
        // Same cached-locale lookup as getLocalizedText, but the string is formatted with the
        // given arguments.
        if (!TextUtils.isEmpty(JalnoVelManager.getParam().locale)) {
            try {
                if (null == localizedContext) {
                    Configuration globalConfig = appContext.getResources().getConfiguration();
                    Configuration localizedConfig = new Configuration(globalConfig);
                    localizedConfig.setLocale(LocaleUtils.toLocale(JalnoVelManager.getParam().locale));
                    localizedContext = appContext.createConfigurationContext(localizedConfig);
                }
                localizedTmpContext = null == localizedContext ? getAppContext() : localizedContext;
                return localizedTmpContext.getResources().getString(resId, formatArg);
            } catch (Throwable e) {
                // On failure the stack trace is printed and the string is read again from the
                // default resources with the same arguments.
                e.printStackTrace();
                return getAppContext().getResources().getString(resId, formatArg);
            }
        } else {
            return getAppContext().getResources().getString(resId, formatArg);
        }
    }
}
