/*
 * Holds one module-wide set of record-duration listeners open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal val _recordDurationListeners: MutableSet<AudioRecordDurationListener> by lazy {
    // Membership follows each listener's equals and hashCode, and iteration order is unspecified.
    Collections.newSetFromMap(ConcurrentHashMap())
}
