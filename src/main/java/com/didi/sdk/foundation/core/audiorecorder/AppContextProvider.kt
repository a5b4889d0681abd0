/*
 * Returns the config's appContext each call, from a config bound once at construction rather than
 * looked up anew.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class AppContextProvider(private val serviceConfig: AudioRecordServiceConfig) :
    Function0<Context> {

    override fun invoke(): Context {
        return serviceConfig.appContext
    }
}
