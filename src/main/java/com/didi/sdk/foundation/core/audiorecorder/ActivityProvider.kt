package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity

internal class ActivityProvider(private val impl: AudioRecordServiceProviderImpl) : Function0<FragmentActivity?> {
    /**
     * Null whenever impl has no config or the config holds no activity.
     */
    override fun invoke(): FragmentActivity? {
        return impl.serviceConfig?.activity
    }
}
