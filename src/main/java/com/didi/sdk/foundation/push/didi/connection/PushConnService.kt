/*
 * Runs the TPushManager transport inside a started service and mirrors the link state in a
 * notification. Callers go through the companion: startConnection sends a connect intent, and
 * startService sends a plain one. stopConnection, stopService and clearService take the link and
 * the service down. The service listens for connection responses between onCreate and onDestroy
 * and passes each state to PushConnStateNotification.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * Foreground service that holds the push connection: it opens the transport on request and keeps
 * its notification in step with the link state.
 */
class PushConnService : Service(), IConnectionRspListener {

    private val notification = PushConnStateNotification()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        TPushManager.getInstance().addListener(this)
    }

    /**
     * Only a connect intent that arrives while disconnected opens the link, and state 0 is shown
     * before the connect call. Any other start, including the null intent of a sticky restart,
     * just shows 1 or -1 for the current link.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_CONNECT && !TPushManager.getInstance().isConnected) {
            SpiDepsApi.logInfo(TAG, "connect, offline = ${intent.getBooleanExtra(EXTRA_OFFLINE, false)}")
            notification.updateNotification(0, this)
            TPushManager.getInstance().connect()
        } else {
            notification.updateNotification(if (TPushManager.getInstance().isConnected) 1 else -1, this)
        }
        // START_STICKY has the system recreate the service after it is killed and call this again
        // with a null intent.
        return START_STICKY
    }

    override fun onConnectionRsp(ret: Int) {
        // A ret of 0 shows state 1; any other ret shows -1.
        notification.updateNotification(if (ret == 0) 1 else -1, this)
    }

    override fun onDestroy() {
        // The listener is removed before the notification is cancelled, so a late response cannot
        // post the notification again.
        TPushManager.getInstance().removeListener(this)
        PushConnStateNotification.cancelNotification()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "PushConnService -> "
        const val ACTION_CONNECT = "push_action_connect"
        const val EXTRA_OFFLINE = "offline"

        private fun intent() = Intent(ActivityHostApi.getInstance().application, PushConnService::class.java)

        private fun start(intent: Intent) {
            val context = ActivityHostApi.getInstance().application
            // From Android O a background app may not start a plain service, so the foreground
            // start is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        @JvmStatic
        fun startService() = start(intent())

        @JvmStatic
        fun startConnection(isOffline: Boolean) =
            start(intent().setAction(ACTION_CONNECT).putExtra(EXTRA_OFFLINE, isOffline))

        /**
         * Only the transport is closed; the service and its notification stay until stopService.
         */
        @JvmStatic
        fun stopConnection() = TPushManager.getInstance().disconnect()

        @JvmStatic
        fun stopService() {
            ActivityHostApi.getInstance().application.stopService(intent())
        }

        /** Drops the connection and the service, as after a refusal the app cannot mend. */
        @JvmStatic
        fun clearService() {
            stopConnection()
            stopService()
        }
    }
}
