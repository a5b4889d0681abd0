/*
 * A shared no-argument function object that returns BusinessRouter.getInstance(), usable wherever
 * a () -> BusinessRouter is expected.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.BusinessRouter

internal class WebServiceInitializer : () -> BusinessRouter {

    override fun invoke(): BusinessRouter {
        return BusinessRouter.getInstance()
    }

    companion object {
        val webServiceInstance = WebServiceInitializer()
    }
}
