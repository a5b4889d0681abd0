/*
 * Holds one module-wide set of record-error listeners open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal val _recordErrorListeners: MutableSet<AudioRecordErrorListener> by lazy {
    // The set starts empty, so iterating it before any add does nothing.
    Collections.newSetFromMap(ConcurrentHashMap())
}
