/*
 * Keeps process-wide static gateway settings: the request URL, optional extra headers, and an app
 * key and secret. The apply methods copy values from environment and tracker contexts. The setters
 * skip null input, and the URL setter also skips empty input, so earlier values, starting with the
 * default URL, survive missing context data. Nothing synchronizes these fields.
 */
package app.safety;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 引擎实际使用的地址信息, 请求服务器的域名地址以及header信息
 */
public class GatewayConfig {

    public static final String DEFAULT_GATEWAY_URL = "https://safety.service.example:443/gateway?";
    public static final String KOP_GATEWAY_URL = "https://kop.service.example:443/kop_osim/gateway?";
    /**
     * Starts at the default URL and changes only through setGatewayUrl.
     */
    public static String gatewayUrl = DEFAULT_GATEWAY_URL;
    /**
     * Stays null until headers are set, so callers of getExtraHeaders must handle null.
     * setExtraHeaders copies the map; null input clears it.
     */
    public static Map<String, String> extraHeaders;
    public static String appKey = "";
    public static String appSecret = "";

    public static void setExtraHeaders(Map<String, String> headers) {
        extraHeaders = headers == null ? null : new HashMap<>(headers);
    }

    /**
     * 配置KOP后台的host地址和额外的header
     */
    public static void applyEnvContext(IEnvContext context) {
        if (context != null) {
            setGatewayUrl(context.getUrlKop());
            // Null headers from the context clear any headers that were set before.
            setExtraHeaders(context.getKopHeaders());
        }
    }

    public static String getDefaultAppKey() {
        return appKey;
    }

    /**
     * Only null is ignored; an empty key is accepted.
     */
    public static void setAppKey(String key) {
        if (key != null) {
            GatewayConfig.appKey = key;
        }
    }

    public static void applyTrackerContext(ITrackerContext context) {
        if (context != null) {
            setAppKey(context.getAppKey());
            setAppSecret(context.getAppSecret());
        }
    }

    public static void setAppSecret(String secret) {
        if (secret != null) {
            GatewayConfig.appSecret = secret;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * Returns the stored map itself, so a caller that changes it alters the shared headers.
     */
    public static Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static void setGatewayUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            gatewayUrl = url;
        }
    }

}
