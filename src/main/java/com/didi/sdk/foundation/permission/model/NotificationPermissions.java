/*
 * Singleton type for posting notifications; its grant combines the runtime permission with the
 * app's notification switch.
 */
package com.didi.sdk.foundation.permission.model;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.didi.sdk.foundation.permission.NotificationPermissionType;

/** The notification permission. */
public final class NotificationPermissions extends NotificationPermissionType {

    private static final NotificationPermissions INSTANCE = new NotificationPermissions();

    private NotificationPermissions() {
    }

    public static NotificationPermissions getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return "notification";
    }

    /** Android 13 made posting notifications a runtime grant. */
    @NonNull
    @Override
    public String[] getPermissions() {
        // 33 is the API level of Android 13. Below it the array is empty, so only the switch
        // checked in isGranted decides.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.POST_NOTIFICATIONS};
        }
        return NONE;
    }

    /** The user can also switch the app's notifications off in Settings, on every version. */
    @Override
    public boolean isGranted(@NonNull Context context, boolean afterDialog) {
        // Below 33 with notifications switched off, requestPermission finds nothing missing and
        // ask answers true without a dialog. This check then makes the callback hear onDenied.
        return super.isGranted(context, afterDialog)
                && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
