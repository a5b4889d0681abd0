/*
 * Holds one module-wide set of travel serving-state listeners open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal val _servingStateListeners: MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> by lazy {
    // Each add or remove is atomic alone, but a contains check followed by add is not.
    Collections.newSetFromMap(ConcurrentHashMap())
}
