package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager

/**
 * Null-safe views of the host's managers: each asks its supplier on every call, and a missing
 * manager reads as logged out, offline and not serving.
 */
internal class BizPassportManagerDelegate(private val _acquire: () -> BizPassportManager?) {
    /**
     * == true turns the null from a missing manager into false.
     */
    fun isLogin(): Boolean = _acquire()?.isLogin() == true
}

internal class BizOnlineStateManagerDelegate(private val _acquire: () -> BizOnlineStateManager?) {
    fun isOnline(): Boolean = _acquire()?.isOnline() == true

    fun hasRecordCache(): Boolean = _acquire()?.hasRecordCache() == true

    /**
     * Does nothing when there is no manager.
     */
    fun resetOnlineCache() {
        _acquire()?.resetOnlineCache()
    }
}

internal class BizOrderServingManagerDelegate(private val _acquire: () -> BizOrderServingManager?) {
    fun isServing(): Boolean = _acquire()?.isServing() == true

    /**
     * Null both when there is no manager and when it has no current order.
     */
    fun getCurrentOrder(): BizOrderServingManager.BizOrder? = _acquire()?.getCurrentOrder()
}
