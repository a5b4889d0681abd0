/*
 * Resolves the bizOnlineStateManager from the provider's current config on every invoke, never
 * caching it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class BizOnlineStateManagerProvider(private val impl: AudioRecordServiceProviderImpl) :
    Function0<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager?> {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
        // Null when the config, its bizManagers or this manager is missing.
        return impl.serviceConfig?.bizManagers?.bizOnlineStateManager
    }
}
