/*
 * Holds one module-wide set of record-state listeners open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The val reference never changes; callers change the set's contents instead.
 */
internal val _recordStateListeners: MutableSet<AudioRecordStateListener> by lazy {
    Collections.newSetFromMap(ConcurrentHashMap())
}
