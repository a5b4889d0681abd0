package com.didi.sdk.foundation.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/** Notification settings of the app. */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    /** True when the user allows the app's notifications (on API 33+ this includes the runtime permission). */
    public static boolean isNotificationEnabled() {
        // A channel the user has switched off still counts as enabled here.
        return NotificationManagerCompat.from(AppEnvironment.getAppContext()).areNotificationsEnabled();
    }

    /** The channel of the app's ongoing notifications (the push connection). */
    public static final String CHANNEL_ID = "driver_service";

    /** An ongoing notification with the app's name as title and the text as content. */
    public static Notification createNotification(String content, boolean autoCancel) {
        Context context = AppEnvironment.getAppContext();
        // Channels exist only from API 26; before that the channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This runs on every build; creating an existing channel again keeps the user's
            // settings, so IMPORTANCE_LOW only applies when the channel is first made.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(content)
                .setOngoing(!autoCancel)
                .setAutoCancel(autoCancel)
                .build();
    }

    public static Notification createNotificationFromRes(int contentRes, boolean autoCancel) {
        return createNotification(AppEnvironment.getAppContext().getString(contentRes), autoCancel);
    }

    public static void cancel(int id) {
        // id must match the one the notification was posted with.
        NotificationManagerCompat.from(AppEnvironment.getAppContext()).cancel(id);
    }
}
