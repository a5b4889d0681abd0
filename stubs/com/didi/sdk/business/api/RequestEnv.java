// Stand-in for the host SDK's request environment: hosts from the app's HostProvider (or a setting), login values from the login store.
package com.didi.sdk.business.api;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Each host is the setting of its name (see HostSettings) when set, else the value of the app's registered
 * {@link HostProvider} (app.bridge.HostConfig); "" when neither gives one. No host is written here.
 */
public final class RequestEnv {
    private static final RequestEnv INSTANCE = new RequestEnv();

    private RequestEnv() {
    }

    public static RequestEnv getInstance() {
        return INSTANCE;
    }

    public static RequestEnv instance() {
        return INSTANCE;
    }

    @Nullable
    private static HostProvider hosts() {
        return spi.ProviderLoader.load(HostProvider.class).get();
    }

    /** The base URL of the driver API (setting "base_url", else HostProvider.getDriverUrl()). */
    public String getBaseUrl() {
        String url = HostSettings.get("base_url", null);
        if (url != null) {
            return url;
        }
        HostProvider hosts = hosts();
        return hosts == null ? "" : orEmpty(hosts.getDriverUrl());
    }

    /** The host registered under a key (setting "host_" + key, else HostProvider.getUrlByKey(key)). */
    public String getHost(String key) {
        String host = HostSettings.get("host_" + key, null);
        if (host != null) {
            return host;
        }
        HostProvider hosts = hosts();
        return hosts == null ? "" : orEmpty(hosts.getUrlByKey(key));
    }

    /** The performance-monitoring (APM) host (setting "mas_host", else HostProvider.getApmHost()). */
    public String getMasHost() {
        String host = HostSettings.get("mas_host", null);
        if (host != null) {
            return host;
        }
        HostProvider hosts = hosts();
        return hosts == null ? "" : orEmpty(hosts.getApmHost());
    }

    /** The analytics upload host (setting "omega_host", else HostProvider.getOmgupHost()). */
    public String getOmegaHost() {
        String host = HostSettings.get("omega_host", null);
        if (host != null) {
            return host;
        }
        HostProvider hosts = hosts();
        return hosts == null ? "" : orEmpty(hosts.getOmgupHost());
    }

    /** The payment host (setting "pay_host", else HostProvider.getPayHost()). */
    public String getPayHost() {
        String host = HostSettings.get("pay_host", null);
        if (host != null) {
            return host;
        }
        HostProvider hosts = hosts();
        return hosts == null ? "" : orEmpty(hosts.getPayHost());
    }

    /** The environment's name (setting "env_name"), "online" by default. */
    public String getEnvName() {
        return HostSettings.get("env_name", "online");
    }

    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    public String getUserId() {
        return LoginStore.getInstance().getUid();
    }

    /** The parameters every request carries: app version and channel, platform, OS version, device model and language. */
    public Map<String, Object> getCommonParams() {
        AppInfo appInfo = AppInfo.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("appversion", appInfo.getAppVersion());
        params.put("channel", appInfo.getChannel());
        params.put("platform", "android");
        params.put("os", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("lang", appInfo.getLocale().toLanguageTag());
        return params;
    }

    /** The common parameters plus the signed-in driver's token and uid. */
    public Map<String, Object> getNeedLoginParams() {
        Map<String, Object> params = getCommonParams();
        params.put("token", getToken());
        params.put("uid", getUserId());
        return params;
    }

    private static String orEmpty(@Nullable String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
