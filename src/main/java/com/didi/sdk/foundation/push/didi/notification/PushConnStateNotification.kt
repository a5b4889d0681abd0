/*
 * Keeps a service in the foreground with a notification that matches the push link state, and
 * broadcasts an online or offline action to match. updateNotification maps a state code to one of
 * three show methods. Each of these checks DiPushCenter.isConnected() first and redirects when the
 * code disagrees with the live connection, so the live state wins. The notification text comes
 * from a provider found through ProviderLoader, or from the default provider. Each notification is
 * posted with one fixed id that cancelNotification also uses, and failures are logged rather than
 * rethrown.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.FeatureToggle
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil
import spi.ProviderLoader

class PushConnStateNotification {

    /**
     * The provider is loaded once, on first use; if get() returns null,
     * DefaultPushNotificationProvider is used for the life of this instance.
     */
    private val _provider by lazy {
        ProviderLoader.load(PushNotificationProvider::class.java).get()
                ?: DefaultPushNotificationProvider()
    }

    /**
     * A state of -1 means offline and 1 means connected; every other value, including 0, shows the
     * connecting notification.
     */
    fun updateNotification(state: Int, pushConnService: Service) {
        when (state) {
            -1 -> showDisconnectedNotification(pushConnService)
            1 -> showConnectedNotification(pushConnService)
            else -> showConnectingNotification(pushConnService)
        }
    }

    private fun sendOnlineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_online")
    }

    private fun showDisconnectedNotification(service: Service) {
        // A live connection overrides a reported disconnect. In that case the connected
        // notification and the online broadcast are used, and no offline broadcast is sent.
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(service)
            return
        }

        // If the provider returns null, no notification is posted, but the offline broadcast below
        // is still sent.
        _provider.offlineNotification()?.let {
            try {
                startForegroundNotification(service, it, "showDisconnectedNotification")
            } catch (ex: Exception) {
                Tracker2.getInstance().trackException("PushConnStateNotification", ex)
                SpiDepsApi.logError(
                    TAG,
                    "Failed to showDisconnectedNotification." + ex.localizedMessage
                )
            }
        }

        // This is sent whether posting the notification succeeded or failed.
        sendOfflineBroadcast()
    }

    private fun showConnectingNotification(service: Service) {
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(service)
            return
        }

        _provider.connectingNotification()?.let {
            try {
                startForegroundNotification(service, it, "showConnectingNotification")
            } catch (ex: Exception) {
                Tracker2.getInstance().trackException("PushConnStateNotification", ex)
                SpiDepsApi.logError(
                    TAG,
                    "Failed to showConnectingNotification." + ex.localizedMessage
                )
            }
        }

        sendOfflineBroadcast()
    }

    private fun sendOfflineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_offline")
    }

    private fun showConnectedNotification(service: Service) {
        // This check is the opposite of the one in showConnectingNotification, so the redirect
        // between the two ends after one hop unless the connection changes between calls.
        if (!DiPushCenter.isConnected()) {
            showConnectingNotification(service)
            return
        }

        _provider.connectedNotification()?.let {
            try {
                startForegroundNotification(service, it, "showConnectedNotification")
            } catch (ex: Exception) {
                Tracker2.getInstance().trackException("PushConnStateNotification", ex)
                SpiDepsApi.logError(
                    TAG,
                    "Failed to showConnectedNotification." + ex.localizedMessage
                )
            }
        }

        sendOnlineBroadcast()
    }

    private fun startForegroundNotification(service: Service, notification: Notification, source: String) {
        // With the toggle off, the current foreground notification is removed before it is
        // restarted. With the toggle on, startForeground with the same id replaces the
        // notification in place.
        if (!isProcessPerfEnabled()) {
            SpiDepsApi.logInfo(TAG, "$source: stopForeground")
            service.stopForeground(true)
        }

        SpiDepsApi.logInfo(TAG, "$source: startForeground")
        // Failures of startForeground are logged here and not rethrown, so the callers' catch
        // blocks only see exceptions raised before this point.
        try {
            // On Android 14 and later, the type mask is built from data sync plus location,
            // microphone and camera, each added only if its permission is granted. For example, if
            // fine location and camera are granted but audio is denied, the mask is DATA_SYNC or
            // LOCATION or CAMERA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Foreground service type: data sync plus the types whose permissions are granted
                val pre = (ContextCompat.checkSelfPermission(service.getApplication(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    .let {
                        if (it) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                        else ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    }
                val pre2 = (ContextCompat.checkSelfPermission(service.getApplication(),
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    .let { if (it) pre or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else pre }
                val pre3 = (ContextCompat.checkSelfPermission(service.getApplication(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    .let { if (it) pre2 or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA else pre2 }
                service.startForeground(notificationId, notification, pre3)
            } else {
                // Below Android 14, the two-argument form is used with no type mask.
                service.startForeground(notificationId, notification)
            }
        } catch (e: Exception) {
            Logger2.getLogger().error("startForeground exception = $e")
        }
    }

    /**
     * The toggle decides whether stopForeground runs before each restart of the foreground
     * notification.
     */
    private fun isProcessPerfEnabled(): Boolean =
            FeatureToggle.getInstance().getToggle(
                "hhdriver_push_notification_process_perf",
                false
            ).isEnabled()

    companion object {

        private const val TAG = "PushNotification -> "

        // The id comes from the class object's hashCode. It is fixed for the life of the process
        // and shared by startForeground and cancelNotification, so cancelling removes the
        // notification this class posted.
        @JvmStatic
        val notificationId = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun cancelNotification() {
            NotificationUtil.cancel(notificationId)
        }
    }
}
