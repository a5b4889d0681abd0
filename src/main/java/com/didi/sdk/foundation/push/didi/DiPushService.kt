/*
 * Adapts the PushService interface to DiPushCenter by forwarding every lifecycle, send and
 * listener call there. Several names share one target: connect, startPush and resume all start the
 * push, while stopPush, disconnect and pause all stop the connection. No connection state is kept
 * here. isConnected, isRunning and getConnectionState each read DiPushCenter.isConnected() on
 * every call. Calls with empty bodies, such as setToken or setBackground, have no effect.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.push2.ConnectionState
import app.push2.MessageReceiver
import app.push2.PushClient2
import app.push2.PushOfflineListener
import app.push2.PushService
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import pushconfig.PushConfigInfoUtil
import spi.ServiceProvider
import java.math.BigInteger

/**
 * The push service behind PushServiceProxy: each call goes to DiPushCenter.
 */
@ServiceProvider(PushService::class)
class DiPushService : PushService {
    override fun connect() = DiPushCenter.startPush()
    override fun startPush() = DiPushCenter.startPush()
    override fun resume() = DiPushCenter.startPush()
    override fun stopPush() = DiPushCenter.stopPushConnection()
    override fun disconnect() = DiPushCenter.stopPushConnection()
    override fun pause() = DiPushCenter.stopPushConnection()
    override fun reconnect() = restart()
    /**
     * Stop comes first, then start. reconnect takes this same two-step path.
     */
    override fun restart() {
        DiPushCenter.stopPushConnection()
        DiPushCenter.startPush()
    }
    override fun release() = DiPushCenter.clearPushService()
    override fun setAutoReconnect(autoReconnect: Boolean) {}
    override fun setBackground(background: Boolean) {}
    override fun setToken(token: String?) {}
    override fun clearAlias() {}
    override fun handleIntent(intent: Intent?) {}
    /**
     * An available state goes to onConnected. Any other state is passed, as
     * notifyOnStartListeners(true), to the listeners added through setOfflineListener.
     */
    override fun onStateChanged(connectionState: ConnectionState) {
        if (connectionState.available) DiPushCenter.onConnected() else DiPushCenter.notifyOnStartListeners(true)
    }
    /**
     * The send methods return the BigInteger that DiPushCenter gives back for the message; only
     * sendBytes is declared to allow null.
     */
    override fun sendBytes(op: Int, data: ByteArray?): BigInteger? = DiPushCenter.sendBytes(op, data)
    override fun sendMessage(msgType: MsgType, message: Message): BigInteger = DiPushCenter.sendMessage(msgType, message)
    override fun sendBinaryMessage(op: Int, msg: BinaryMsg): BigInteger = DiPushCenter.sendBinaryMsg(op, msg)
    override fun sendProtoMessage(op: Int, msg: Message): BigInteger = DiPushCenter.sendMessageWithType(op, msg)
    /**
     * Request callbacks, topic clients, offline listeners, data listeners and connection-response
     * listeners are each added to and removed from DiPushCenter in matching pairs, with null
     * arguments passed through unchanged.
     */
    override fun setRequestCallback(receiver: MessageReceiver<*>?) = DiPushCenter.addMessageReceiver(receiver)
    override fun clearRequestCallback(receiver: MessageReceiver<*>?) = DiPushCenter.removeMessageReceiver(receiver)
    override fun subscribeTopic(pushClient: PushClient2?) = DiPushCenter.addCommonListener(pushClient)
    override fun unsubscribeTopic(pushClient: PushClient2?) = DiPushCenter.removeCommonListener(pushClient)
    override fun setOfflineListener(pushOfflineListener: PushOfflineListener?) {
        DiPushCenter.addOnStartListener(pushOfflineListener)
    }
    override fun removeOfflineListener(pushOfflineListener: PushOfflineListener?) {
        DiPushCenter.removeOnStartListener(pushOfflineListener)
    }
    override fun setPushDataListener(pushDataListener: AbsPushRcvDataListener?) = DiPushCenter.addDynamicListener(pushDataListener)
    override fun removePushDataListener(pushDataListener: AbsPushRcvDataListener?) = DiPushCenter.removeDynamicListener(pushDataListener)
    override fun setConnectionRspListener(connectionRspListener: IConnectionRspListener?) =
        DiPushCenter.addConnectionRspListener(connectionRspListener)
    override fun removeConnectionRspListener(connectionRspListener: IConnectionRspListener?) =
        DiPushCenter.removeConnectionRspListener(connectionRspListener)
    override fun isConnected(): Boolean = DiPushCenter.isConnected()
    override fun isRunning(): Boolean = DiPushCenter.isConnected()
    /**
     * Reports the driver's login state from SpiDepsApi, not anything the push layer holds.
     */
    override fun isRegistered(): Boolean = SpiDepsApi.isLogin()
    /**
     * A fresh ConnectionState is built on each call from the current connected flag.
     */
    override fun getConnectionState(): ConnectionState = ConnectionState(DiPushCenter.isConnected())
    override fun getConfigInfo(): PushConfigInfoUtil = PushConfigInfoUtil()
    /**
     * The context is not used. The string is looked up in the JVM's system properties, and a null
     * name gives null without any lookup.
     */
    override fun getSystemProperty(context: Context?, str: String?): String? = str?.let { System.getProperty(it) }
    /**
     * Online receivers are registered through DiPushCenter, while unregisterReceiver below removes
     * them from the host application's LocalBroadcastManager.
     */
    override fun registerReceiver(broadcastReceiver: BroadcastReceiver?) {
        DiPushCenter.registerOnlineReceiver(broadcastReceiver)
    }
    override fun unregisterReceiver(broadcastReceiver: BroadcastReceiver?) {
        // A null receiver is ignored.
        broadcastReceiver?.let { LocalBroadcastManager.getInstance(com.didi.sdk.business.api.ActivityHostApi.getInstance().application).unregisterReceiver(it) }
    }
}
