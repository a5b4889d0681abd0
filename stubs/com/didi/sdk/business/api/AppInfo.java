// Stand-in for the host SDK's app info: package values from the PackageManager, identity values from the host settings.
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Currency;
import java.util.Locale;

/**
 * Name, package, version and debug flag come from the installed package. The app id, token, channel and company id,
 * the business type and the brand colours are host settings (see HostSettings), with neutral defaults.
 */
public final class AppInfo {
    public static final AppInfo instance = new AppInfo();

    private static final String DEFAULT_BRAND_COLOR = "#FE7831";

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return instance;
    }

    public static AppInfo instance() {
        return instance;
    }

    /** The application context. */
    public static Context getContext() {
        return ActivityHostApi.getInstance().getAppContext();
    }

    public Context getAppContext() {
        return getContext();
    }

    public String getPackageName() {
        return getContext().getPackageName();
    }

    public String getAppName() {
        Context context = getContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public boolean isDebuggable() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
    }

    /** The version name, e.g. "5.2.3"; "" when the package declares none. */
    public String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The numeric app id the host's services know the app by (setting "app_id"). */
    public String getAppId() {
        return HostSettings.get("app_id", "0");
    }

    /** The app id as a number, the access key the map and payment SDKs take. */
    public int getAccessKeyId() {
        try {
            return Integer.parseInt(getAppId().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getAppToken() {
        return HostSettings.get("app_token", "");
    }

    public String getChannel() {
        return HostSettings.get("channel", "");
    }

    public String getAppMarketChannel() {
        return getChannel();
    }

    public String getCompanyId() {
        return HostSettings.get("company_id", "");
    }

    public int getBizType() {
        try {
            return Integer.parseInt(HostSettings.get("biz_type", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Locale getLocale() {
        Context context = getContext();
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /** The currency symbol of the app's locale; "" when the locale names no country. */
    public String getCurrencyUnit() {
        Locale locale = getLocale();
        try {
            return Currency.getInstance(locale).getSymbol(locale);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public String getColorStart() {
        return HostSettings.get("color_start", DEFAULT_BRAND_COLOR);
    }

    public String getColorEnd() {
        return HostSettings.get("color_end", DEFAULT_BRAND_COLOR);
    }

    public String getTextCursorColor() {
        return HostSettings.get("text_cursor_color", DEFAULT_BRAND_COLOR);
    }

    private PackageInfo packageInfo() {
        Context context = getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
