/*
 * Holds one module-wide set of login-state listeners that several threads may change and iterate
 * at once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * lazy builds the set once, under a lock, on the first access from any thread.
 */
internal val _loginStateListeners: MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> by lazy {
    Collections.newSetFromMap(ConcurrentHashMap())
}
