/*
 * Callback interface that receives a Boolean reporting the offline state.
 */
package app.push2

import annotation.KeepApi

@KeepApi interface PushOfflineListener {
    /**
     * 设置当前离线状态
     */
    fun onOfflineChanged(isOffline: Boolean)
}
