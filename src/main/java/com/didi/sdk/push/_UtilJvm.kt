/*
 * Adds the local IP stack type to a connection-failure event map and reports it as a
 * socket_conn_callback event; the work runs on an IO coroutine, so the map is changed after this
 * function returns.
 */
package com.didi.sdk.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun upConnectFail(map: MutableMap<String?, Any?>){
        GlobalScope.launch(Dispatchers.IO) {
            // Any stack code outside 0 to 3 is reported as IPv4.
            var mode = when (PushClient.getClient().localIPStackDetect()) {
                0 -> "None"
                1 -> "IPv4"
                2 -> "IPv6"
                3 -> "Dual"
                else -> "IPv4"//default
            }
            map["ip_stack"] = mode

            EventTracker.getInstance().trackEvent("socket_conn_callback", map)

        }
}
