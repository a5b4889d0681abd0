/*
 * Holds one module-wide set of online-state listeners open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal val _onlineStateListeners: MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> by lazy {
    // Iteration is weakly consistent: listeners may be added or removed while another thread
    // loops, without ConcurrentModificationException.
    Collections.newSetFromMap(ConcurrentHashMap())
}
