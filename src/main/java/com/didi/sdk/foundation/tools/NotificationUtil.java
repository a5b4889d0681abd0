package com.didi.sdk.foundation.tools;

import androidx.core.app.NotificationManagerCompat;

/** Notification settings of the app. */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    /** True when the user allows the app's notifications (on API 33+ this includes the runtime permission). */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(AppEnvironment.getAppContext()).areNotificationsEnabled();
    }
}
