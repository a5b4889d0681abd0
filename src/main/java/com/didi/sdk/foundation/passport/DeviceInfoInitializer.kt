/*
 * A shared no-argument function object that calls LanguageApi.getInstance() each time it is
 * invoked, caching nothing itself.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LanguageApi

internal class DeviceInfoInitializer : () -> LanguageApi {

    override fun invoke(): LanguageApi {
        return LanguageApi.getInstance()
    }

    companion object {
        val deviceInfoInstance = DeviceInfoInitializer()
    }
}
