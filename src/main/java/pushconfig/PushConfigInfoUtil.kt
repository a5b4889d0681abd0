/*
 * Reads the push notification toggle afresh on each call. notificationConfig yields a
 * NotificationConfig only while that toggle is enabled; the config keeps the toggle state, and
 * notificationInfo reads the three texts from it, each with an empty-string default, into a
 * NotificationInfo that just hands them back.
 */
package pushconfig

import com.didi.sdk.business.api.Toggle

/**
 * The push module's remote configuration, read from the toggle "hhdriver_push_notification_config":
 * the texts of the connection notification (parameters connecting, offline, connected).
 */
class PushConfigInfoUtil {

    fun notificationConfig(): NotificationConfig? {
        val toggle = Toggle.getInstance().get(TOGGLE)
        // A disabled toggle gives null, so callers have to handle the case with no configuration.
        return if (toggle.isEnabled) NotificationConfig(toggle) else null
    }

    class NotificationConfig(private val toggle: Toggle.State) {
        fun notificationInfo(): NotificationInfo = NotificationInfo(
            toggle.getParam("connecting", ""), toggle.getParam("offline", ""), toggle.getParam("connected", "")
        )
    }

    class NotificationInfo(private val connecting: String, private val offline: String, private val connected: String) {
        fun connectingContent(): String = connecting
        fun offlineContent(): String = offline
        fun connectedContent(): String = connected
    }

    companion object {
        private const val TOGGLE = "hhdriver_push_notification_config"
    }
}
