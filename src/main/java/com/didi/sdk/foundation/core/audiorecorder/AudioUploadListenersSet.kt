/*
 * Holds one module-wide set of upload listeners that several threads may add to, remove from and
 * iterate at once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal val _audioUploadListeners: MutableSet<AudioRecordUploadListener> by lazy {
    // Backed by ConcurrentHashMap, so adding an equal listener twice keeps a single entry.
    Collections.newSetFromMap(ConcurrentHashMap())
}
