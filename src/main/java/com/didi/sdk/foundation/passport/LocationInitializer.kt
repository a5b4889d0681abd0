/*
 * A shared no-argument function object that calls LocationApi.getInstance() on every invocation,
 * without caching.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationApi

internal class LocationInitializer : () -> LocationApi {

    override fun invoke(): LocationApi {
        return LocationApi.getInstance()
    }

    companion object {
        val locationInstance = LocationInitializer()
    }
}
