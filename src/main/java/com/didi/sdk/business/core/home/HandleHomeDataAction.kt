/*
 * Marks the driver online only when regStatus is 1; null data, driver info or status falls back to
 * 0, so setOnline gets false.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.DriverApi
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

internal class HandleHomeDataAction(val data: HomeDIndexResponse.Data?) : () -> Unit {
    override fun invoke() {
        DriverApi.getInstance().driverStatus.setOnline((data?.driverInfo?.regStatus ?: 0) == 1)
    }
}
