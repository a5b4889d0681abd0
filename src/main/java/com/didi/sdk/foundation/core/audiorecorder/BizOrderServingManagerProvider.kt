/*
 * Fetches bizOrderServingManager through the provider's serviceConfig at each call, caching
 * nothing.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class BizOrderServingManagerProvider(private val impl: AudioRecordServiceProviderImpl) :
    Function0<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager?> {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
        // Any null link in config, bizManagers or the manager gives null.
        return impl.serviceConfig?.bizManagers?.bizOrderServingManager
    }
}
