// Stand-in for the weak-network SDK's monitor core: the device's network state as the platform reports it.
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

object NetworkMonitor {
    @Volatile var interfaceName: String = ""
    @Volatile var proxy: String = ""
    @Volatile var connected: Boolean = false
    @Volatile var signalLevel: Int = 0
    @Volatile var ssid: String = ""
    @Volatile var ipAddress: String = ""
    @Volatile var networkClass: String = ""
    @Volatile var cellId: Int = -1
    @Volatile var operatorName: String = ""
    @Volatile var accessPoint: String = ""
    var reportCallback: (Teemo.ReportBuilder) -> Unit = {}
    private var context: Context? = null

    /** Registers the connectivity and signal callbacks and reads the state once. */
    fun init(context: Context) {
        this.context = context.applicationContext
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(ConnectivityCallback())
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(SignalStrengthListener(), android.telephony.PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        refresh()
    }

    /** Re-reads connection, network class and operator from the platform. */
    fun refresh() {
        val ctx = context ?: return
        val info = (ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connected = info?.isConnected == true
        networkClass = info?.typeName ?: ""
        operatorName = (ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""
    }

    @Suppress("DEPRECATION")
    fun readSsid(context: Context): String =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.ssid ?: ""

    @Suppress("DEPRECATION")
    fun readIpAddress(context: Context): String {
        val ip = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.ipAddress ?: 0
        return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
    }
}
