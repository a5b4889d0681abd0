/*
 * Holds one module-wide set of microphone permission callbacks open to concurrent changes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal val _micPermissionChangedListeners: MutableSet<MicPermissionCheckCallback> by lazy {
    // ConcurrentHashMap rejects null keys, so adding null throws NullPointerException.
    Collections.newSetFromMap(ConcurrentHashMap())
}
