/*
 * Hook applied to a shared builder with a top flag and channel ids.
 */
package app.notify;

import android.app.Notification;

import java.util.List;

public interface NotificationCallback {

  void apply(boolean isTop, Notification.Builder builder, List<String> channels);
}
