package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/**
 * The notifications the push connection service shows for each link state; null shows none.
 */
interface PushNotificationProvider {
    fun connectingNotification(): Notification?
    fun offlineNotification(): Notification?
    fun connectedNotification(): Notification?
}
