/*
 * Keeps push traffic for the whole process in a single object. Outgoing messages go to
 * TPushManager, and BinaryMsg payloads get the current city and country filled in when a city id
 * is available. The connection follows the login state: login starts it, and logout stops the
 * connection and then the service. init builds the connection-state listener and registers the
 * built-in listeners, the ProviderLoader listeners and the status listeners; setup unregisters
 * them again and stops the connection. Incoming data listeners go through an optional PushHandler
 * wrapper before they reach PushRecvDataManager.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import annotations.KeepApi
import com.didi.sdk.business.api.LoginStateApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArraySet
import app.push2.MessageReceiver
import app.push2.PushClient2
import app.push2.PushOfflineListener
import spi.ProviderLoader

object DiPushCenter : LoginStateApi.LoginStateListener {

    private const val TAG = "PushCenter -> "

    private val commonPushListener by lazy {
        CommonDiPushListenerInner()
    }

    private val commonPushListenerHh by lazy {
        HhCommonDiPushListenerInner()
    }

    private val dmcPushListener by lazy {
        DmcDiPushListenerInner()
    }

    private val dmcPushListenerHh by lazy {
        HhDmcDiPushListenerInner()
    }

    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null

    private val onStartPushListeners = CopyOnWriteArraySet<PushOfflineListener>()

    /**
     * Loaded once, when the object is first used; while it is null, addListener registers each
     * listener as given, with no wrapping.
     */
    private val PUSH_HANDLER: PushHandler? = ProviderLoader.load(PushHandler::class.java).get()

    @KeepApi
    interface PushHandler {
        fun onListenerAdded(listener: AbsPushRcvDataListener)
        fun wrapListener(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
    }

    @JvmStatic
    fun sendBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        var payload = bytes
        val cityId = SpiDepsApi.getCityId()
        if (cityId >= 0) {
            var binaryMessage: BinaryMsg? = null
            try {
                binaryMessage = Wire().parseFrom(payload, BinaryMsg::class.java)
            } catch (e: Exception) {
                binaryMessage = null
            }

            if (binaryMessage != null) {
                payload = BinaryMsg.Builder().type(binaryMessage!!.type).payload(binaryMessage!!.payload)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.getLocationCountry())
                    .location_cityid(cityId.toString())
                    .build().toByteArray()
            }
        }

        // This 8-byte buffer is handed to sendRequest and then read back to form the returned
        // request id.
        val requestId = ByteArray(8)
        TPushManager.getInstance().sendRequest(msgType, payload, requestId)
        // The signum of 1 reads the bytes as an unsigned big-endian magnitude, so the id is never
        // negative; for example, eight 0xFF bytes give 2^64-1 rather than -1.
        return BigInteger(1, SpiDepsApi.toPositiveBytes(requestId))
    }

    @JvmStatic
    fun sendMessage(type: MsgType, msg: Message): BigInteger {
        return sendMessageWithType(type.value, msg)
    }

    /**
     * 发送消息体
     *
     * @param type
     * *            消息类型
     */
    @JvmStatic
    fun sendMessageWithType(type: Int, msg: Message): BigInteger {
        // check city_id
        if (msg is BinaryMsg) {
            return sendBinaryMsg(type, msg)
        } else {
            val requestId = ByteArray(8)
            val depsApi = TPushManager.getInstance()
            depsApi.sendRequest(type, msg.toByteArray(), requestId)
            return BigInteger(1, SpiDepsApi.toPositiveBytes(requestId))
        }
    }

    @JvmStatic
    fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger {
        val requestId = ByteArray(8)
        val cityId = msg.city_id
        // The city is filled in only when it is absent or still the default. A message that
        // already carries a real city id skips to the plain send below.
        if (null == cityId || cityId == BinaryMsg.DEFAULT_CITY_ID) {
            val realCityId = SpiDepsApi.getCityId()
            // A negative city id from SpiDepsApi means no stamping, and the message is sent
            // unchanged. For example, a real id of 1 gives city_id 1 and location_cityid "1".
            if (realCityId >= 0) {
                // Builder(msg) starts from the existing message, so its other fields are kept and
                // only the three location fields are overwritten.
                val payload = BinaryMsg.Builder(msg)
                    .city_id(realCityId.toLong())
                    .location_country(SpiDepsApi.getLocationCountry())
                    .location_cityid(realCityId.toString())
                    .build()
                TPushManager.getInstance().sendRequest(type, payload.toByteArray(), requestId)
                return BigInteger(1, SpiDepsApi.toPositiveBytes(requestId))
            }
        }

        TPushManager.getInstance().sendRequest(type, msg.toByteArray(), requestId)
        return BigInteger(1, SpiDepsApi.toPositiveBytes(requestId))
    }

    fun isConnected(): Boolean = TPushManager.getInstance().isConnected

    /**
     * The link is up: the listeners of the push state are told that the app is online.
     */
    fun onConnected() {
        // Tells every status listener that the app is online by passing isOffline = false.
        notifyOnStartListeners(false)
    }

    fun clearPushService() {
        PushConnService.clearService()
    }

    /**
     * 停止后台服务。
     */
    fun stopPushService() {
        PushConnService.stopService()
    }

    fun stopPushConnection() {
        PushConnService.stopConnection()
    }

    /**
     * 启动后台服务。
     */
    fun startPushService() {
        PushConnService.startService()
    }

    /**
     * @see .startPushConnection
     */
    fun startPush() {
        // Always starts the connection in online mode.
        startPushConnection(false)
    }

    /**
     * 未连接时发起push连接，失败后以 false 重试一次。
     *
     * @param isOffline 传给 PushConnService 的连接参数
     */
    fun startPushConnection(isOffline: Boolean) {
        // 未登录时不发起连接
        if (!SpiDepsApi.isLogin()) {
            SpiDepsApi.log(TAG, " startPush cancelled. (logout)")
            return
        }

        // 未连接时发起连接
        val connected = isConnected()
        SpiDepsApi.log(TAG, " startPush. connected = $connected")
        // When the link is already up, nothing is started.
        if (!connected) {
            runCatching {
                PushConnService.startConnection(isOffline)
            }.onFailure {
                runCatching {
                    PushConnService.startConnection(false)
                }
            }
        }
    }

    /**
     * Registration order: the four built-in listeners, then DiPushListener providers that are also
     * AbsPushRcvDataListener, then plain AbsPushRcvDataListener providers, then the connection
     * listener, then the status listeners.
     */
    private fun registerListeners() {
        // built-in listeners
        addListener(commonPushListener)
        addListener(commonPushListenerHh)
        addListener(dmcPushListener)
        addListener(dmcPushListenerHh)

        // business core push listener
        ProviderLoader.load(DiPushListener::class.java).forEach {
            // Providers of DiPushListener that are not also AbsPushRcvDataListener are skipped.
            if (it is AbsPushRcvDataListener) {
                Logger2.getInstance().info(TAG, "添加DiPush监听（静态注册）：${it.javaClass.name}")
                addListener(it)
            }
        }
        // business push listener
        ProviderLoader.load(AbsPushRcvDataListener::class.java).forEach {
            addListener(it)
        }

        // connected listener
        connectionListener?.let { addConnectionRspListener(it) }

        // status listener
        ProviderLoader.load(PushOfflineListener::class.java).forEach {
            addOnStartListener(it)
        }
    }

    /**
     * Mirrors registerListeners step by step. Each provider list is fetched again through
     * ProviderLoader rather than taken from the earlier registration.
     */
    private fun unregisterListeners() {
        // built-in listeners
        removeListener(commonPushListener)
        removeListener(commonPushListenerHh)
        removeListener(dmcPushListener)
        removeListener(dmcPushListenerHh)

        // business core push listener
        ProviderLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                Logger2.getInstance().info(TAG, "移除DiPush监听（静态注册）：${it.javaClass.name}")
                removeListener(it)
            }
        }
        // business push listener
        ProviderLoader.load(AbsPushRcvDataListener::class.java).forEach {
            removeListener(it)
        }

        // connected listener
        removeConnectionRspListener(connectionListener)

        // status listener
        ProviderLoader.load(PushOfflineListener::class.java).forEach {
            removeOnStartListener(it)
        }
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // Login starts the link in online mode; logout closes the connection first and then stops
        // the service.
        if (isLogin) {
            startPush()
        } else {
            stopPushConnection()
            stopPushService()
        }
    }

    /**
     * Subscribes this object through SpiDepsApi.register, then clears any listeners and any open
     * connection.
     */
    fun setup() {
        SpiDepsApi.register(this)
        unregisterListeners()
        stopPushConnection()
    }

    /**
     * 以外部提供的 Context 初始化连接状态监听、日志及各类回调。
     */
    fun init(context: Context) {

        // The application context is kept because connectionListener is held in a static field for
        // the life of the process.
        val appContext = context.applicationContext

        connectionListener = PushConnStateListener(appContext)

        SpiDepsApi.setListener(this)

        // 初始化日志
        PushLog.setLevel(if (SpiDepsApi.isDebugMode()) 3 else 8)

        // 默认注册服务的各种回调
        registerListeners()
    }

    private fun addListener(listener: AbsPushRcvDataListener?) {
        listener?.apply {
            // When a PushHandler exists, its wrapper is registered in place of the listener
            // itself.
            val properListener = PUSH_HANDLER?.wrapListener(this) ?: this
            PushRecvDataManager.getInstance().addListener(properListener)
        }
    }

    private fun removeListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            PushRecvDataManager.getInstance().removeListener(it)
        }
    }

    fun addConnectionRspListener(listener: IConnectionRspListener?) {
        listener?.apply {
            TPushManager.getInstance().addListener(this)
        }
    }

    fun removeConnectionRspListener(listener: IConnectionRspListener?) {
        listener?.apply {
            TPushManager.getInstance().removeListener(this)
        }
    }

    /**
     * A receiver is attached to both the regular and the Hh DMC listener, so it gets messages from
     * either one. The first call also creates both lazy instances.
     */
    fun addMessageReceiver(listener: MessageReceiver<*>?) {
        listener?.apply {
            dmcPushListener.addListener(this)
            dmcPushListenerHh.addListener(this)
        }
    }

    fun removeMessageReceiver(listener: MessageReceiver<*>?) {
        listener?.apply {
            dmcPushListener.removeListener(this)
            dmcPushListenerHh.removeListener(this)
        }
    }

    /**
     * As with message receivers, a common client is attached to both the regular and the Hh common
     * listener.
     */
    fun addCommonListener(listener: PushClient2?) {
        listener?.apply {
            commonPushListener.addListener(this)
            commonPushListenerHh.addListener(this)
        }
    }

    fun removeCommonListener(listener: PushClient2?) {
        listener?.apply {
            commonPushListener.removeListener(this)
            commonPushListenerHh.removeListener(this)
        }
    }

    /**
     * 注册成功上线监听
     */
    fun registerOnlineReceiver(receiver: BroadcastReceiver?) = receiver?.let {
        // Returns whatever BroadcastUtil.registerReceiver returns, or null when the receiver is
        // null.
        BroadcastUtil.registerReceiver(it, "action_link_state_online")
    }

    /**
     * 注册下线广播监听
     */
    fun registerOfflineReceiver(receiver: BroadcastReceiver?) = receiver?.let {
        BroadcastUtil.registerReceiver(it, "action_link_state_offline")
    }

    /**
     * 动态注册回调
     */
    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        // The log line is written only for a non-null listener; the listener then goes through the
        // same wrapping path as the static registrations.
        listener?.apply {
            Logger2.getInstance().info(TAG, "添加DiPush监听（动态注册）：${javaClass.name}")
        }
        addListener(listener)
    }

    /**
     * 移除动态注册回调
     */
    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        listener?.apply {
            Logger2.getInstance().info(TAG, "移除DiPush监听（动态注册）：${javaClass.name}")
        }
        removeListener(listener)
    }

    /**
     * 监听push状态改变
     */
    fun addOnStartListener(listener: PushOfflineListener?) = listener?.let {
        // Because this is a set, adding the same listener again has no effect. A null listener
        // yields Unit; otherwise the set's Boolean result is returned.
        onStartPushListeners.add(it)
    } ?: Unit

    /**
     * 移除push状态改变监听
     */
    fun removeOnStartListener(listener: PushOfflineListener?) = listener?.let {
        onStartPushListeners.remove(it)
    } ?: Unit

    fun notifyOnStartListeners(isOffline: Boolean) {
        // CopyOnWriteArraySet iterates over a snapshot in insertion order, so a listener may add
        // or remove listeners during the callback without a ConcurrentModificationException.
        onStartPushListeners.forEach {
            it.onOfflineChanged(isOffline)
        }
    }

}
