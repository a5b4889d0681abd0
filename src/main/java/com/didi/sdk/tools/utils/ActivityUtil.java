package com.didi.sdk.tools.utils;

import android.app.Activity;

import androidx.annotation.Nullable;

/** The activity checks under the names some callers use; see {@link ActivityStateUtils}. */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /** True when the activity is null, finishing or destroyed. */
    public static boolean isDestroyed(@Nullable Activity activity) {
        // Both names delegate to one check, so a change in ActivityStateUtils changes both.
        return ActivityStateUtils.isActivityInvalid(activity);
    }

    /**
     * Same result as isDestroyed; null counts as invalid.
     */
    public static boolean isActivityInvalid(@Nullable Activity activity) {
        return ActivityStateUtils.isActivityInvalid(activity);
    }
}
