/*
 * Builds an extended builder with channel "orders" and tag "order-1", passes it through
 * NotificationDispatcher, and inspects Robolectric's shadow NotificationManager. The callback
 * receives isTop false here. Its change to the builder appears in the posted notification by the
 * time dispatchToMain returns.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The dispatcher's builder is completed by the callback and posted under its tag. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDispatcherTest {

    @Test
    public void callbackCompletesTheBuilderThatIsPosted() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationBuilders.ExtendedBuilder builder = new NotificationBuilders.ExtendedBuilder(app, "orders");
        builder.setSmallIcon(android.R.drawable.stat_notify_chat);
        builder.setContentTitle("New order");
        builder.setTag("order-1");
        // Collects each isTop flag the callback receives, which also proves the callback ran
        // exactly once.
        List<Boolean> tops = new ArrayList<>();

        NotificationDispatcher.obtain().setCallback(builder).dispatchToMain((isTop, b, channels) -> {
            tops.add(isTop);
            b.setContentText("Pick up at gate 2");
        });

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under its tag, with the tag's String.hashCode() as the id.
        Notification posted = shadowOf(manager).getNotification("order-1", "order-1".hashCode());
        assertEquals("Pick up at gate 2", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("orders", posted.getChannelId());
        assertEquals(List.of(false), tops);
        // The builder's channel must exist after posting; otherwise getNotificationChannel would
        // return null.
        assertTrue(manager.getNotificationChannel("orders") != null);
    }
}
