/*
 * Sends an API callback request built from the callback's URL and parameter map, handing it to
 * BizServerConfigBiz.request. Nothing is sent when the URL is empty. Before the request is built,
 * any city_id, lat and lng entries already in the map are overwritten with the current location,
 * so the caller's map is changed in place.
 */
package com.didi.sdk.business.config

import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.tools.utils.TextUtil

object CommonApiCallbackConfig {

    private const val EXTRA_PARAM_CITY_ID = "city_id"
    private const val EXTRA_PARAM_LAT = "lat"
    private const val EXTRA_PARAM_LNG = "lng"

    @JvmStatic
    fun reportApiCallback(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?) {
        // A null result means the URL check failed, and no request is made.
        val param = buildNetParam(apiCallbackInfo)
        param?.let {
            BizServerConfigBiz.request(it)
        }
    }

    private fun buildNetParam(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?): NetParam? {
        // A null apiCallbackInfo also lands here, because the safe call yields a null URL.
        if (TextUtil.isEmpty(apiCallbackInfo?.callbackUrl)) {
            return null
        }

        val builder = NetParam.Builder()
        builder.setUrl(apiCallbackInfo?.callbackUrl)

        apiCallbackInfo?.let { callbackParam ->
            val map = callbackParam.callbackParam
            map?.let {
                // Present keys are overwritten with the current location values
                if (it.containsKey(EXTRA_PARAM_CITY_ID)) {
                    it[EXTRA_PARAM_CITY_ID] = LocationApi.getLocation().cityId
                }
                // Coordinates are replaced only as a pair: a map holding lat but no lng keeps its
                // lat value unchanged.
                if (it.containsKey(EXTRA_PARAM_LAT) && it.containsKey(EXTRA_PARAM_LNG)) {
                    it[EXTRA_PARAM_LAT] = LocationApi.getLocation().lat
                    it[EXTRA_PARAM_LNG] = LocationApi.getLocation().lng
                }
                // Keys other than the three location keys are passed through as the caller set
                // them.
                builder.addParams(it)
            }
        }
        return builder.build()
    }

}
