package com.didi.sdk.tools.utils;

import android.app.Activity;

import androidx.annotation.Nullable;

/** State checks on activities before they are used. */
public final class ActivityStateUtils {

    private ActivityStateUtils() {
    }

    /** True when the activity is null, finishing or destroyed, so nothing should be shown on it. */
    public static boolean isActivityInvalid(@Nullable Activity activity) {
        // Null is checked first, so the later calls never see null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
