/*
 * Handles the result codes of a long-connection attempt. Zero marks the connection up and notifies
 * DiPushCenter. Listed nonzero codes take one of three paths: log out, request a new push ticket
 * and restart push (logging out if that fails), or clear the push service. Any other code is only
 * logged. The Context is kept so logout can read its localized message.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import androidx.core.os.bundleOf
import com.didi.sdk.foundation.net.R
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * 长连接状态监听
 */
class PushConnStateListener(val context: Context) : IConnectionRspListener {
    companion object {
        const val TAG = "PushConnStateListener -> "
    }

    /**
     * Passed to PushFlavorConfig.requestPushTicket, where onSuccess restarts push and onError logs
     * out.
     */
    interface Callback {
        fun onSuccess()
        fun onError(errorCode: Int)
    }

    /**
     * Set true on success, and false on the logout and clear-service paths.
     */
    @Volatile
    private var isConnected = false

    override fun onConnectionRsp(ret: Int) {
        SpiDepsApi.logInfo(TAG, " KickOff-" + "PushEngine ret:" + ret)
        SpiDepsApi.logWarn(TAG, " KickOff-" + "PushEngine ret:" + ret)
        if (ret == 0) {
            // 连接成功
            isConnected = true
            DiPushCenter.onConnected()
        } else {
            // Nonzero codes that are not listed in any branch cause no action beyond the logs
            // above.
            when (ret) {
                110, -17 -> {
                    logout(context)
                }
                130, -21 -> {
                    // 重新申请 push ticket，失败则登出
                    PushFlavorConfig.requestPushTicket(object : Callback {
                        override fun onSuccess() {
                            // 重新连接tpush
                            DiPushCenter.startPush()
                        }

                        override fun onError(errorCode: Int) {
                            logout(context)
                        }
                    })
                }
                120, 140, 150, 160, 170, 100,
                -9, -10, -11, -18, -19, -20 -> {
                    isConnected = false
                    DiPushCenter.clearPushService()
                }
            }
        }
    }

    /**
     * Stops the push service, then sends an event bundle with the ticket-expired text and
     * logout_scene 3 through SpiDepsApi.sendEvent.
     */
    private fun logout(context: Context) {
        SpiDepsApi.logDebug(
            TAG,
            "logout. KickOff-pusher token expired, " +
                "current Application is running foreground ? ${SpiDepsApi.isAppForeground()}, " +
                "current process is main process ? ${SpiDepsApi.isMainProcess()}"
        )
        isConnected = false
        DiPushCenter.stopPushService()
        SpiDepsApi.sendEvent(
            bundleOf(
                "login_out_text" to context.resources.getString(R.string.driver_sdk_ticket_expired),
                "logout_scene" to 3
            )
        )
    }
}
