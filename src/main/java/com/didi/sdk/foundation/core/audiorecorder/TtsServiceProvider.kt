/*
 * Supplies the ttsService found through the provider's serviceConfig at call time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class TtsServiceProvider(private val impl: AudioRecordServiceProviderImpl) :
    Function0<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService?> {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {
        // Yields null if the config, bizManagers or ttsService is unset.
        return impl.serviceConfig?.bizManagers?.ttsService
    }
}
