/*
 * Reports the config's isDebuggable flag each call, from a config bound once at construction.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class DebuggableProvider(private val serviceConfig: AudioRecordServiceConfig) :
    Function0<Boolean> {

    override fun invoke(): Boolean {
        return serviceConfig.isDebuggable
    }
}
