package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import android.os.Build
import android.util.Log
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import app.userinfo.UserInfoProvider

/**
 * The recorder module's shared state: the configs AudioRecordServiceProviderImpl was given, the
 * logger, the permission-dialog record, and the listener sets that the module's parts register with.
 */
object AudioRecordBizHolder {

    /**
     * Set by AudioRecordServiceProviderImpl.init and read from other threads, so it is volatile.
     */
    @Volatile
    internal var config: AudioRecordConfig? = null

    @Volatile
    internal var serviceConfig: AudioRecordServiceConfig? = null

    /** Logcat lines under one tag. */
    class Logger {
        fun log(msg: String) = info(msg)

        @JvmOverloads
        fun info(msg: String, throwable: Throwable? = null) {
            Log.i(TAG, msg, throwable)
        }

        fun debug(msg: String) {
            Log.d(TAG, msg)
        }

        fun error(msg: String, throwable: Throwable?) {
            Log.e(TAG, msg, throwable)
        }
    }

    /** Counts the permission dialogs shown and the buttons pressed, and reports each as an event. */
    class PermissionStore {
        /**
         * Times each scene's dialog was shown, by scene id; a call with isShown false is reported
         * but not counted.
         */
        val shown = mutableMapOf<Int, Int>()

        fun setDialogShown(scene: Int, isShown: Boolean) {
            if (isShown) shown[scene] = (shown[scene] ?: 0) + 1
            OmegaTracker.getInstance().trackEvent("hh_mic_permission_dialog_sw", mapOf("scene" to scene, "shown" to isShown))
        }

        fun onDialogButtonClicked(scene: Int, toSettings: Boolean) {
            OmegaTracker.getInstance().trackEvent("hh_mic_permission_dialog_ck", mapOf("scene" to scene, "to_settings" to toSettings))
        }

        fun onTimeout() {
            OmegaTracker.getInstance().trackEvent("hh_mic_permission_dialog_timeout", null)
        }
    }

    /** Where the module's parts register for host and recorder events. */
    class Listeners {
        fun addOnlineStateChangedListener(l: OnlineStateChangedListener) = _onlineStateListeners.add(l)
        fun addLoginStateChangedListener(l: LoginStateChangedListener) = _loginStateListeners.add(l)
        fun addOrderOrStateChangedListener(l: OrderOrStateChangedListener) = _orderOrStateListeners.add(l)
        fun addAudioRecordStateListener(l: AudioRecordStateListener) = _recordStateListeners.add(l)
        fun addAudioRecordErrorListener(l: AudioRecordErrorListener) = _recordErrorListeners.add(l)
    }

    private const val TAG = "AudioRecorder"

    val logger = Logger()

    val permissionStore = PermissionStore()

    private val listeners = Listeners()

    fun logger(): Logger = logger

    fun serviceConfig(): Listeners = listeners

    /** Tells every listener of the microphone permission the new state. */
    fun notifyMicPermissionStateChanged(isGranted: Boolean) {
        // Calls onGranted or onDenied on each listener, on the caller's thread.
        for (l in _micPermissionChangedListeners) {
            if (isGranted) l.onGranted() else l.onDenied()
        }
    }

    /** The permission answer as the host's callback, passed on to the permission listeners. */
    fun getBizService(): MicPermissionCheckCallback = object : MicPermissionCheckCallback {
        override fun onGranted() = notifyMicPermissionStateChanged(true)
        override fun onDenied() = notifyMicPermissionStateChanged(false)
    }

    fun audioRecordApplicationContext(): Context = getAppContext()

    /**
     * Throws until init has stored a service config.
     */
    fun getAppContext(): Context = serviceConfig!!.appContext

    /**
     * Throws until init has stored a recorder config.
     */
    fun getRecordConfig(): AudioRecordConfig = config!!

    fun getCurrentOrder(): BizOrder? =
        serviceConfig?.bizManagers?.bizOrderServingManager?.getCurrentOrder()

    /** Serving an order is the trip scene; anything else is the normal scene. */
    fun isNormalScene(): Boolean =
        serviceConfig?.bizManagers?.bizOrderServingManager?.isServing() != true

    fun getSceneId(): String = if (isNormalScene()) "normal" else "trip"

    /** Audio is recorded unless the current order may not be. */
    fun isAudioEnabled(): Boolean = getCurrentOrder()?.canRecord() != false

    /**
     * Empty when no user id is known.
     */
    fun getUserId(): String = UserInfoProvider.getInstance().getProvider().getUserId() ?: ""

    /**
     * The channel is the app's package name; throws before init.
     */
    fun getChannelId(): String = getAppContext().packageName

    fun getDeviceModel(): String = Build.MODEL ?: ""

    /**
     * Empty when there is no order or the order has no product id.
     */
    fun getBusinessId(): String = getCurrentOrder()?.getBaseProductId() ?: ""

    fun getAudioUploader(): BizAudioUploader? = serviceConfig?.bizManagers?.bizAudioUploader
}
