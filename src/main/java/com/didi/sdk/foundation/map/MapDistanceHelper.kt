package com.didi.sdk.foundation.map

import android.content.Context
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.LocationSnapshot
import sugdistance.CheckDistanceModel

/**
 * The distance check the suggestion page runs before a POI is taken: the validator, its parameters and where the
 * driver is now.
 */
class MapDistanceHelper {
    fun interface DistanceValidator {
        fun validate(context: Context, distance: Int, params: Map<String, Any>?): Boolean
    }

    class DistanceChecker(
        private val validator: DistanceValidator?,
        private val params: Map<String, Any>?
    ) : CheckDistanceModel {
        fun getDistanceValidator(): DistanceValidator? = validator

        fun getCheckParams(): Map<String, Any>? = params

        /**
         * Read on every call, so it gives the latest fix rather than the one at construction.
         */
        fun getCurrentLocation(): LocationSnapshot = LocationApi.getLocation()
    }
}
