/*
 * Configures the location library's periodic city id update for the driver app. The update
 * interval and retry limit come from a remote toggle. initialize passes the library a callback
 * that reports online and serving state and returns one shared provider object. That provider
 * reads the toggle again on every interval or retry call, so a changed toggle applies without
 * reconfiguring.
 */
package driver.cityupdate

import android.app.Application
import annotations.PublicApi
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.ToggleStore
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers
import app.serving.OrderStateContext
import java.util.concurrent.TimeUnit

object DriverCityUpdateConfig {
    private const val defaultIntervalMinutes = 20
    private const val defaultRetryCount = 3
    private const val configKey = "hh_driver_update_city_id_config"
    private const val timeIntervalKey = "time_interval"
    private const val retryCountKey = "retry_count"


    /**
     * Falls back to 20 minutes both when the toggle is not allowed and when the experiment lacks
     * the key. For example, a value of 5 gives 300000 ms, and the default gives 1200000 ms.
     */
    @PublicApi
    @JvmStatic
    fun getUpdateIntervalMillis(): Long {
        val intervalConfig = ToggleStore.getInstance().get(configKey)
        if (!intervalConfig.isAllow()) {
            return TimeUnit.MINUTES.toMillis(defaultIntervalMinutes.toLong())
        }
        val intervalMinutes = intervalConfig.getExperiment().getInt(timeIntervalKey, defaultIntervalMinutes)
        return TimeUnit.MINUTES.toMillis(intervalMinutes.toLong())
    }

    /**
     * Uses the same toggle and fallback rule as the interval: 3 retries unless the allowed
     * experiment supplies its own count.
     */
    @PublicApi
    @JvmStatic
    fun getRetryCount(): Int {
        val config = ToggleStore.getInstance().get(configKey)
        if (!config.isAllow()) {
            return defaultRetryCount
        }
        return config.getExperiment().getInt(retryCountKey, defaultRetryCount)
    }

    // Settings for the periodic city id update request.
    private val mCityUpdateProvider: LocationConfig.Callback.CityUpdateProvider = object : LocationConfig.Callback.CityUpdateProvider {
        override fun isForceUpdate(): Boolean {
            return false
        }

        override fun getPath(): String {
            return "dGeoReverse/index"
        }

        override fun getBaseUrl(): String? {
            return RequestEnv.getInstance().getBaseUrl()
        }

        override fun getMaxRetryCount(): Int {
            return getRetryCount()
        }

        override fun getUpdateInterval(): Long {
            return Schedulers.adjustInterval(getUpdateIntervalMillis())
        }
    }

    @PublicApi
    @JvmStatic
    fun initialize(app: Application) {
        // Each call builds a fresh configuration, but the callback always returns the same
        // provider instance, whose getters read settings at call time.
        LocationApi.getInstance().configure(LocationConfig.Builder().setApplication(app).setSourceType(SourceType.SourceTypeHonghu).setTag("gs").setEnabled(true).setRoleKey("driver_key").setCallback(object : LocationConfig.Callback {
            override fun isOnline(): Boolean {
                return OnlineStateBusinessService.getInstance().isOnline()
            }

            override fun isServing(): Boolean {
                return OrderStateContext.getInstance().isServing()
            }

            override fun getCityUpdateProvider(): LocationConfig.Callback.CityUpdateProvider {
                return mCityUpdateProvider
            }
        }).build())
    }
}
