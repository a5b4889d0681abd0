/*
 * Reads bizPassportManager via the provider's serviceConfig whenever invoked, so it tracks
 * whatever config is current.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class BizPassportManagerProvider(private val impl: AudioRecordServiceProviderImpl) :
    Function0<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager?> {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
        // Null unless config, bizManagers and the manager all exist.
        return impl.serviceConfig?.bizManagers?.bizPassportManager
    }
}
