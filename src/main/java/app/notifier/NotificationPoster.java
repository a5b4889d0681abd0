/*
 * Shows a notification through the system NotificationManager in a fixed order. It gathers the
 * existing channel ids, lets the callback finish the builder, builds, creates the channel if it is
 * still missing, then notifies. The callback runs before build so its changes, including the
 * channel id, are in the notification.
 */
package app.notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.AppState;

import java.util.ArrayList;
import java.util.List;

import app.notify.NotificationBuilders;
import app.notify.NotificationCallback;

/**
 * Posts a notification: the callback completes the builder (told whether the app is in the
 * foreground and which channels exist), then it is shown under the builder's tag.
 */
public final class NotificationPoster {
    private static final NotificationPoster INSTANCE = new NotificationPoster();

    public static NotificationPoster getInstance() {
        return INSTANCE;
    }

    public void post(NotificationBuilders.ExtendedBuilder builder, NotificationCallback callback) {
        // A null builder posts nothing, and the callback is not called.
        if (builder == null) {
            return;
        }
        Context context = ActivityHostApi.getInstance().getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> channels = new ArrayList<>();
        // Below Android O the callback receives an empty channel list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (NotificationChannel channel : manager.getNotificationChannels()) {
                channels.add(channel.getId());
            }
        }
        if (callback != null) {
            callback.apply(AppState.getInstance().getForeground().isForeground(), builder, channels);
        }
        Notification notification = builder.build();
        // On O and later a notification whose channel does not exist is not shown. A missing
        // channel is therefore created first, using the id as its name, at default importance. A
        // null channel id skips this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(notification.getChannelId()) == null
                && notification.getChannelId() != null) {
            manager.createNotificationChannel(new NotificationChannel(notification.getChannelId(), notification.getChannelId(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        String tag = builder.getTag();
        // The id comes from the tag's hash, so posting the same tag again replaces the earlier
        // notification; for example, tag "a" gives id 97 and a null tag gives 0.
        manager.notify(tag, tag == null ? 0 : tag.hashCode(), notification);
    }
}
