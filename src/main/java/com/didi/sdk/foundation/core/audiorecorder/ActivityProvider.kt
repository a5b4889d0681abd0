package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService

internal class ActivityProvider(private val impl: AudioRecordServiceProviderImpl) : Function0<FragmentActivity?> {
    /**
     * The config's activity, else the app's page created or resumed last; null without either.
     */
    override fun invoke(): FragmentActivity? {
        return impl.serviceConfig?.activity ?: ActivityService.getInstance().getTopFragmentActivity()
    }
}
