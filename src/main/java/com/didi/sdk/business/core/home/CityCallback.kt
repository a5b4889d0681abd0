/*
 * Feeds the outcome of a city lookup back into a shared RequestHandler, setting its status,
 * counter and result.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.LocationInfo

internal class CityCallback(val handler: HHHomeRepository.RequestHandler) : LocationInfo.CityListener {
    override fun onFail() {
        handler.status = 8
    }

    /** callback when a city is ready to be accessed */
    override fun onCityReady(cityId: String) {
        val home = handler.cache

        if (home != null) {
            handler.counter.incrementAndGet()
            home
        } else {
            handler.status = 8
            Unit
        }.also {
            handler.result = it
        }
    }
}
