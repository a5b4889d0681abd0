/*
 * Holds one module-wide set of TTS listeners open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal val _ttsListeners: MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> by lazy {
    // Entries are held strongly, so a listener stays reachable until removed.
    Collections.newSetFromMap(ConcurrentHashMap())
}
