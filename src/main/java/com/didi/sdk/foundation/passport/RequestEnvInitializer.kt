/*
 * A shared no-argument function object that calls RequestEnv.getInstance() on every invocation,
 * caching nothing itself.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnv

internal class RequestEnvInitializer : () -> RequestEnv {

    override fun invoke(): RequestEnv {
        return RequestEnv.getInstance()
    }

    companion object {
        val requestEnvInstance = RequestEnvInitializer()
    }
}
