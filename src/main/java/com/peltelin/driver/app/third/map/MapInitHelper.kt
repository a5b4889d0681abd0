/*
 * Sets up the map service with a config that supplies driver details on demand. initMap builds the
 * config with the application and a fixed source type. It registers a provider lambda that calls
 * createDriverInfo. Each call builds a fresh SugDriverInfo from the current UserInfo, LocationApi
 * and AppInfo singletons plus fixed constants, so its values reflect whatever those singletons
 * hold at that moment.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapService
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {
    @JvmStatic
    fun initMap(app: Application) {
        MapService.getInstance()
            .init(
                MapConfig.Builder()
                    .application(app)
                    .sourceType(SourceType.SourceTypeHonghu)
                    .driverInfoProvider {
                        return@driverInfoProvider createDriverInfo()
                    }
                    .build()
            )
    }

    @JvmStatic
    private fun createDriverInfo(): SugDriverInfo {
        val driverInfo = SugDriverInfo()
        val userInfo = UserInfo.getInstance()
        driverInfo.token = userInfo.token
        driverInfo.driverId = userInfo.id
        driverInfo.driverPhoneNum = userInfo.phone
        driverInfo.ticket = userInfo.ticket
        // cityName is filled with the location's city id, not a readable name.
        driverInfo.cityName = LocationApi.getInstance().cityId

        // 业务类型
        driverInfo.bizType = AppInfo.getInstance().bizType
        // 下车行程起点半径 传3000
        driverInfo.roadDestDist = 3000

        // The access key and product id come from the private constants at the end of this object.
        driverInfo.accKey = MAP_ACCESS_KEY
        driverInfo.productId = MAP_PRODUCT_ID

        driverInfo.accessKeyId = AppInfo.getInstance().accessKeyId
        driverInfo.companyId = AppInfo.getInstance().companyId
        driverInfo.appMarketChannel = AppInfo.getInstance().appMarketChannel
        driverInfo.caseId = "1"
        driverInfo.textCursorColor = AppInfo.getInstance().textCursorColor
        return driverInfo
    }
    private const val MAP_PRODUCT_ID: Int = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
}
