package com.didichuxing.pkg.download.core

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is online before a package download starts. */
object NetUtil {
    val TOAST_NO_NETWORK: String? = "No network connection"

    @Suppress("DEPRECATION")
    fun checkNetwork(): Boolean {
        // DownloadMgr's context must be set before this is called.
        val manager = DownloadMgr.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // No manager, or no active network, counts as offline.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
