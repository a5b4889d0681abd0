/*
 * Holds one module-wide set of order-or-state change listeners open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * remove() on a listener that was never added just returns false.
 */
internal val _orderOrStateListeners: MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> by lazy {
    Collections.newSetFromMap(ConcurrentHashMap())
}
