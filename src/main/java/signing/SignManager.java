/*
 * Holds process-wide static state for attaching parameters to outgoing calls: the application
 * context, a list of named parameters, a host policy, mode flags and response callbacks. init
 * stores the context and, when signing is allowed and a source URL is given, seeds src and
 * signVersion into the list that setParam maintains. addBaseParams writes version, IMEI and device
 * fields and then every stored parameter onto a builder through addParam. resolveUrl and
 * dispatchResponse separately consult the host policy and the callbacks.
 */
package signing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.drivingrecorder.net.http.BaseResponse;
import com.didi.dr.util.AppVersion;
import com.didi.dr.util.ContextUtil;
import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfmltyeoz_2;

import app.common.CollectionUtils;
import app.common.DeviceInfo;
import app.common.Logger2;
import app.common.StringUtils;
import app.http.form.BasicNameValuePair;
import app.http.form.NameValuePair;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SignManager {

    public static final String signVersionKey = "signVersion";
    public static final String signVersionValue = "2.0";
    public static final String versionNameKey = "versionName";
    public static final String versionCodeKey = "versionCode";
    public static final String imeiKey = "imei";
    public static final String manufacturerKey = "manufacturer";
    public static final String systemVersionKey = "systemVersion";
    public static final String deviceIdKey = "deviceId";
    public static final String srcKey = "src";

    public static final String versionTwo = "2";
    public static final String appCode101 = "101";
    public static final String appCode107 = "107";
    public static final String cookieKey = "Cookie";
    public static final String signParamPrefix = "SignParam=";
    public static final String modelKey = "model";

    public static Context context;
    /**
     * setParam creates this list on first use. Copy-on-write lets addBaseParams iterate it while
     * setParam removes and adds entries on another thread.
     */
    public static CopyOnWriteArrayList<NameValuePair> params;
    public static HostPolicy hostPolicy;
    public static boolean signAllowed;
    public static boolean debugOn;
    public static boolean secureMode;
    public static String srcUrl;
    public static CopyOnWriteArrayList<ResponseCallback> callbacks;

    /**
     * Optional gate for resolveUrl. isHostAllowed receives the full URL string, and an empty or
     * null rewritePath result leaves the URL unchanged.
     */
    public interface HostPolicy {
        boolean isHostAllowed(String hostOrUrl);
        String rewritePath(String originPath);
    }

    /**
     * Rewrites the URL through the host policy, if one is set; fails when the policy rejects it.
     */
    public static String resolveUrl(String originUrl) throws IOException {
        if (hostPolicy == null) {
            return originUrl;
        }
        if (!hostPolicy.isHostAllowed(originUrl)) {
            throw new IOException("Host config is not synced!");
        }
        try {
            URL url = new URL(originUrl);
            String originPath = url.getPath();
            String path = hostPolicy.rewritePath(originPath);
            return TextUtils.isEmpty(path) ? originUrl : (path + url.getFile());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static void init(Context context, boolean signAllowed, boolean secureMode, String srcUrl) {
        SignManager.context = ContextUtil.getAppContext(context);
        SignManager.signAllowed = signAllowed;
        SignManager.secureMode = secureMode;
        SignManager.srcUrl = srcUrl;
        // src and signVersion are added only when both conditions hold. Calling init again with
        // signing off leaves earlier entries in place.
        if (!TextUtils.isEmpty(srcUrl) && signAllowed) {
            setParam(srcKey, srcUrl);
            setParam(signVersionKey, signVersionValue);
        }
    }

    public static void setHostPolicy(HostPolicy hostPolicy) {
        SignManager.hostPolicy = hostPolicy;
    }

    /**
     * Stores a parameter, replacing an earlier one with the same name.
     */
    public static void setParam(@NonNull String key, @NonNull String value) {
        if (params == null) {
            synchronized (SignManager.class) {
                if (params == null) {
                    params = new CopyOnWriteArrayList<>();
                }
            }
        }
        // Only the first entry with a matching name is removed, which keeps one entry per key when
        // every insertion goes through here. For example, setting a=1 and then a=2 leaves only
        // a=2.
        NameValuePair sameKeyValue = null;
        for (NameValuePair paramEntry : params) {
            if (paramEntry != null && key.equals(paramEntry.getName())) {
                sameKeyValue = paramEntry;
                break;
            }
        }
        if (sameKeyValue != null) {
            params.remove(sameKeyValue);
        }
        // The value is stored as given, and addParam encodes it when sending.
        params.add(new BasicNameValuePair(key, value));
    }

    public static void setDebugOn(boolean debugOn) {
        SignManager.debugOn = debugOn;
    }

    public static void addCallback(ResponseCallback callback) {
        if (callbacks == null) {
            callbacks = new CopyOnWriteArrayList<>();
        }
        callbacks.add(callback);
    }

    public static <T extends BaseResponse> void dispatchResponse(T response) {
        if (callbacks != null) {
            // Callbacks run synchronously in registration order over a snapshot, so one added
            // during dispatch is not called this round.
            for (ResponseCallback callback : callbacks) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }
    }

    public static void addParams(eertheetrunhteddhroryfmltyeoz_2.eertheetrunhteddhroryfyzeltqiq_2 builder, List<NameValuePair> params) {
        if (!CollectionUtils.isEmpty(params)) {
            for (NameValuePair pair : params) {
                addParam(builder, pair.getName(), pair.getValue());
            }
        }
    }

    public static void addParam(eertheetrunhteddhroryfmltyeoz_2.eertheetrunhteddhroryfyzeltqiq_2 builder, String name, String value) {
        // Values pass through StringUtils.encodeUrl and then StringUtils.buildCookie before
        // reaching the builder. An empty or null name drops the pair.
        if (!TextUtils.isEmpty(name)) {
            builder.eertheetrunhteddhroryfjzalgfrkp(name, StringUtils.buildCookie(StringUtils.encodeUrl(value)));
        } else {
            new StringBuilder("name = ").append(name);
        }
    }

    public static void addBaseParams(eertheetrunhteddhroryfmltyeoz_2.eertheetrunhteddhroryfyzeltqiq_2 builder) {
        if (builder == null) {
            return;
        }
        try {
            // versions[0] is sent as versionName and versions[1] as versionCode. Any failure here
            // is logged and skipped without stopping the later groups.
            String[] versions = AppVersion.getVersionInfo(context);
            addParam(builder, versionCodeKey, versions[1]);
            addParam(builder, versionNameKey, versions[0]);
        } catch (Exception e) {
            Logger2.logDebugIfEnabled("initBuilder", Log.getStackTraceString(e));
        }

        // Each group has its own try block, so a failed IMEI lookup still lets manufacturer,
        // system version and device id be added.
        try {
            addParam(builder, imeiKey, DeviceInfo.getImei(context));
        } catch (Exception e) {
            Logger2.logDebugIfEnabled("initBuilder", Log.getStackTraceString(e));
        }

        try {
            addParam(builder, manufacturerKey, android.os.Build.MANUFACTURER);
            addParam(builder, systemVersionKey, DeviceInfo.getSystemVersion());
            addParam(builder, deviceIdKey, DeviceInfo.getDeviceId());
        } catch (Exception e) {
            Logger2.logDebugIfEnabled("initBuilder", Log.getStackTraceString(e));
        }

        // Stored parameters, including src and signVersion once init has seeded them, are written
        // last.
        if (!CollectionUtils.isEmpty(params)) {
            addParams(builder, params);
        }
    }
}
