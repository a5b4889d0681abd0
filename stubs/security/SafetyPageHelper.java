// Stand-in for the safety SDK's page helper: the safety page is the maker's web page and is not rebuilt, so opening it keeps what it was opened with, and a tip is kept as the shown tip.
package security;

import android.content.Context;

import app.sdkbase.JsonResultCallback;
import app.sdkbase.LocationProvider;

public final class SafetyPageHelper {
    public static volatile String openedUrl;
    public static volatile int openedStyle;
    public static volatile LocationProvider locationProvider;
    public static volatile JsonResultCallback jsonCallback;
    public static volatile String shownTips;

    private SafetyPageHelper() {
    }

    public static void openPage(Context context, LocationProvider provider, String url, int style) {
        locationProvider = provider;
        openedUrl = url;
        openedStyle = style;
    }

    public static void setJsonCallback(JsonResultCallback callback) {
        jsonCallback = callback;
    }

    public static void showTips(String message) {
        shownTips = message;
    }
}
