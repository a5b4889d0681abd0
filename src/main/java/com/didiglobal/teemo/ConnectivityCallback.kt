/*
 * Mirrors Android network events into the shared state held by NetworkMonitor and passes link
 * properties on to Nat64Configurator. A link change records the interface name and HTTP proxy,
 * then calls refresh. A lost network clears both fields and sets connected to false. Each handler
 * catches any Throwable and logs it instead of throwing it back to the caller.
 */
package com.didiglobal.teemo

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import ipstack.Nat64Configurator
import logging.Logger2

internal class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        try {
            Logger2.i("NetworkMonitor", "onAvailable network = $network")
        } catch (ignored: Throwable) {
            Logger2.e("NetworkMonitor", "onAvailable error", ignored)
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        try {
            Logger2.i("NetworkMonitor", "onLinkPropertiesChanged linkProperties = $linkProperties")
            val name = linkProperties.interfaceName
            NetworkMonitor.run {
                // Only VPN-style interfaces are recorded
                interfaceName = if ("tun0" == name || "ppp0" == name) name else ""
                proxy = linkProperties.httpProxy?.run { "$host:$port" } ?: ""
                // Called after both fields have been assigned.
                refresh()
            }
            // If anything above throws, this call is skipped.
            Nat64Configurator.apply(linkProperties)
        } catch (ignored: Throwable) {
            Logger2.e("NetworkMonitor", "onLinkPropertiesChanged error", ignored)
        }
    }

    override fun onLost(network: Network) {
        try {
            Logger2.i("NetworkMonitor", "onLost network = $network")
            NetworkMonitor.run {
                // These are the same empty values used for a non-VPN interface and for no proxy.
                interfaceName = ""
                proxy = ""
                connected = false
            }
        } catch (ignored: Throwable) {
            Logger2.e("NetworkMonitor", "onLost error", ignored)
        }
    }

}
