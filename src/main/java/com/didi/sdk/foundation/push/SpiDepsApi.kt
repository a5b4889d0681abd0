package com.didi.sdk.foundation.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.LoginStateApi
import com.didi.sdk.business.api.LoginStore
import com.didi.sdk.business.api.Logger2
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What the push module needs from the host, reached through the provider pieces of this package.
 */
object SpiDepsApi {

    /** The local broadcast that carries the events of [sendEvent] (the logout event's extras). */
    const val ACTION_PUSH_EVENT = "action_push_event"

    /**
     * Each provider is built on the first call that needs it, so nothing reaches the host before
     * then.
     */
    private val appInfo by lazy { AppInfoProvider()() }
    private val appState by lazy { AppStateProvider()() }
    private val contextApi by lazy { ContextProvider()() }
    private val location by lazy { LocationProvider()() }
    private val requestEnv by lazy { RequestEnvProvider()() }

    /**
     * A set, so a listener registered twice is told once; copy-on-write lets listeners join or
     * leave while a change is being sent out.
     */
    private val loginListeners = CopyOnWriteArraySet<LoginStateApi.LoginStateListener>()

    /** The host's login store keeps the signed-in driver's token in this preference file. */
    private const val LOGIN_STORE = "login_store"

    /** A new or cleared login token is a sign-in or sign-out. */
    private val loginStoreWatcher = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "token") onLoginStateChanged(isLogin())
    }

    /**
     * Plain log lines go out at info level.
     */
    fun log(tag: String, msg: String) = logInfo(tag, msg)

    fun logInfo(tag: String, msg: String) = Logger2.getInstance().info(tag, msg)

    fun logWarn(tag: String, msg: String) = Logger2.getInstance().warn(tag, msg)

    fun logDebug(tag: String, msg: String) = Logger2.getInstance().debug(tag, msg)

    fun logError(tag: String, msg: String) = Logger2.getInstance().error(tag, msg)

    fun isLogEnabled(): Boolean = isDebugMode()

    fun isDebugMode(): Boolean = appInfo.isDebuggable()

    fun isLogin(): Boolean = LoginStore.getInstance().isLoggedIn()

    fun register(listener: LoginStateApi.LoginStateListener) {
        loginListeners += listener
        // Without an application the listener is kept, but the login store is not watched until a
        // later register finds one.
        contextApi.application?.getSharedPreferences(LOGIN_STORE, Context.MODE_PRIVATE)
            ?.registerOnSharedPreferenceChangeListener(loginStoreWatcher)
    }

    fun setListener(listener: LoginStateApi.LoginStateListener) = register(listener)

    /** Tells the registered push listeners that the driver signed in or out. */
    fun onLoginStateChanged(isLogin: Boolean) = loginListeners.forEach { it.onLoginStateChanged(isLogin) }

    /** The current city id, -1 while none is known. */
    fun getCityId(): Int = location.cityId.toIntOrNull() ?: -1

    fun getLocationCountry(): String = appInfo.locale.country

    /** The bytes of a non-negative big-endian number: a leading zero byte keeps the sign bit clear. */
    fun toPositiveBytes(bytes: ByteArray): ByteArray =
        if (bytes.isNotEmpty() && bytes[0] < 0) byteArrayOf(0) + bytes else bytes

    val host: String get() = requestEnv.getHost("passport")

    val appId: String get() = appInfo.appId

    val ticket: String get() = LoginStore.getInstance().ticket

    fun getBaseUrl(): String = requestEnv.baseUrl

    fun isAppForeground(): Boolean = appState.foreground.isForeground

    /**
     * Application.getProcessName exists only from API 28, so older systems, like a missing
     * application, always count as the main process.
     */
    fun isMainProcess(): Boolean {
        val app = contextApi.application ?: return true
        return android.os.Build.VERSION.SDK_INT < 28 || Application.getProcessName() == app.packageName
    }

    /**
     * Nothing is sent while no application is available.
     */
    fun sendEvent(event: Bundle) {
        val app = contextApi.application ?: return
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ACTION_PUSH_EVENT).putExtras(event))
    }
}
