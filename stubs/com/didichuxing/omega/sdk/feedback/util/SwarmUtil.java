// Stand-in for the Omega feedback SDK's helper that hands out the running Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

public final class SwarmUtil {

    private SwarmUtil() {
    }

    /** The process's Application, read from the framework's current activity thread; null if none yet. */
    public static Application getApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
