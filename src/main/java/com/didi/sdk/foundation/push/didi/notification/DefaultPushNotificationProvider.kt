/*
 * Supplies the notifications shown for the connecting, offline and connected push states. It
 * prefers text from the push service's remote configuration and falls back to bundled string
 * resources when that text is empty. Each state method reads the configuration afresh through
 * currentNotificationInfo, so a configuration change applies on the next call without any caching
 * here.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil
import pushconfig.PushConfigInfoUtil
import app.push2.PushServiceProxy

open class DefaultPushNotificationProvider : PushNotificationProvider {

    override fun connectingNotification(): Notification? {
        val info = currentNotificationInfo()
        // The content is read twice; the non-null assertion relies on the second call returning
        // the same non-empty value that passed the emptiness check.
        return if (!TextUtil.isEmpty(info?.connectingContent())) {
            NotificationUtil.createNotification(info?.connectingContent()!!, false)
        } else {
            // Both branches pass the same false flag, so a configured notification and a bundled
            // one differ only in their text.
            NotificationUtil.createNotificationFromRes(
                    R.string.push_notification_connecting_content, false)
        }
    }

    override fun offlineNotification(): Notification? {
        val info = currentNotificationInfo()
        return if (!TextUtil.isEmpty(info?.offlineContent())) {
            NotificationUtil.createNotification(info?.offlineContent()!!, false)
        } else {
            NotificationUtil.createNotificationFromRes(
                    R.string.push_notification_offline_content, false)
        }
    }

    override fun connectedNotification(): Notification? {
        val info = currentNotificationInfo()
        return if (!TextUtil.isEmpty(info?.connectedContent())) {
            NotificationUtil.createNotification(info?.connectedContent()!!, false)
        } else {
            NotificationUtil.createNotificationFromRes(
                    R.string.push_notification_connected_content, false)
        }
    }

    /**
     * This returns null when the proxy has no config info or when any step in the call chain
     * returns null.
     */
    private fun currentNotificationInfo(): PushConfigInfoUtil.NotificationInfo? =
            PushServiceProxy.getInstance().getConfigInfo()?.notificationConfig()
                    ?.notificationInfo()
}
