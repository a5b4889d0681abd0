package com.peltelin.driver.util;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.didi.sdk.business.api.AppInfo;

/**
 * Describes a crash for the log: the app and device it happened on, then the stack trace.
 */
public final class AppUtil {
    private AppUtil() {
    }

    /**
     * The message has these lines: package, version, device (maker and model), android (release
     * and SDK level), thread, then the trace. The thread named is the caller's, which need not be
     * the one that threw.
     */
    public static String createCrashMessage(Application app, Throwable throwable) {
        return "package: " + app.getPackageName()
                + "\nversion: " + AppInfo.getInstance().getAppVersion()
                + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nandroid: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
                + "\nthread: " + Thread.currentThread().getName()
                + "\n" + Log.getStackTraceString(throwable);
    }
}
