/*
 * Serves as a no-argument function that returns LocationApi.getInstance() on every invoke call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationApi

/**
 * 提供定位接口实例
 *
 */
internal class LocationProvider : () -> LocationApi {
    override operator fun invoke(): LocationApi = LocationApi.getInstance()
}
