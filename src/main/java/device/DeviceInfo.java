/*
 * Static getters for device and app facts. Build values are read directly, and the overloads that
 * take a Context ignore it. The app version name and package name need a Context. Their
 * no-argument forms read the one stored by init, so they give "" until init has had a non-null
 * context. isBackground asks the system how important this process is.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.Nullable;

/**
 * Device and app facts for reports. The no-context forms use the context given to init (or ""
 * before it).
 */
public final class DeviceInfo {

    /**
     * volatile, so a context stored by init on one thread is seen by getters on other threads.
     */
    @Nullable
    private static volatile Context appContext;

    private DeviceInfo() {
    }

    public static void init(@Nullable Context context) {
        // A null context leaves any earlier stored context in place.
        if (context != null) {
            // The application context is kept where there is one, so a passed activity is not held
            // for the life of the process; the given context is the fallback.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String model() {
        return Build.MODEL;
    }

    /**
     * The context is unused; each model form returns Build.MODEL.
     */
    public static String model(@Nullable Context context) {
        return Build.MODEL;
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String brand(@Nullable Context context) {
        return Build.BRAND;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String osVersion(@Nullable Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String appVersion() {
        return appVersion(appContext);
    }

    /**
     * The app's version name; "" when it cannot be read.
     */
    public static String appVersion(@Nullable Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The manifest may leave versionName unset, so null becomes "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String packageName() {
        return packageName(appContext);
    }

    public static String packageName(@Nullable Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static boolean isDebuggable(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // Reads the debuggable bit of the application flags; a missing ApplicationInfo counts as
        // not debuggable.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when this process is not in the foreground (no visible activity or foreground
     * service).
     */
    public static boolean isBackground() {
        try {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // Lower importance numbers mean more important. Anything ranked below a foreground
            // service, such as a visible-only or cached process, counts as background.
            return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isInBackground() {
        return isBackground();
    }
}
