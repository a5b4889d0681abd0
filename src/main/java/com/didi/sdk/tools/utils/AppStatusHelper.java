/*
 * Decides whether the app is in the background by scanning the running process list for a process
 * named exactly like the package at foreground importance.
 */
package com.didi.sdk.tools.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Whether the app is in the background. */
public final class AppStatusHelper {
    private AppStatusHelper() {
    }

    public static final class BackgroundChecker {
        private BackgroundChecker() {
        }

        /** True unless one of the app's processes is in the foreground. */
        public static boolean isAppOnBackground(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            // A missing ActivityManager or a null process list is treated as background.
            if (processes == null) {
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only a process whose name equals the package name counts, so a process named
                // like "package:remote" never makes the app foreground.
                if (info.processName.equals(context.getPackageName())
                        && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return false;
                }
            }
            return true;
        }
    }
}
