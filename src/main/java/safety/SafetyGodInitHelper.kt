/*
 * Sets up and opens the safety page. It picks a page style from the brand setting and opens the
 * page with a live location provider. It then registers a callback that opens city-change URLs
 * through the business router. Last, it shows a camera-permission tip whose text depends on the
 * style.
 */
package safety

import android.content.Context
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.Logger2
import com.peltelin.driver.R
import config.SchemeConfig
import org.json.JSONObject
import app.sdkbase.JsonResultCallback
import app.sdkbase.LocationProvider
import security.SafetyPageHelper

object SafetyGodInitHelper {
    const val TAG = "SafetyGodInitHelper"
    const val URL = "https://security.example"

    @JvmStatic
    fun init(context: Context) {
        // Page style handed to the safety SDK: 1 or 4
        val style = if (SchemeConfig.isAlternateBrand()) 1 else 4

        Logger2.getInstance().info(TAG, "style is:$style")

        // Latitude and longitude are read from LocationApi on every call rather than captured
        // once, and the city name is always empty.
        SafetyPageHelper.openPage(context, object : LocationProvider {
            override fun getCityName(): String = ""

            override fun getLat(): Double = LocationApi.getInstance().getLatitude()

            override fun getLng(): Double = LocationApi.getInstance().getLongitude()
        }, URL, style)

        SafetyPageHelper.setJsonCallback(object : JsonResultCallback {
            override fun onCityChanged(url: String) {
                BusinessRouter.getInstance()
                    .openUrl(context, url)
            }

            override fun onDataParsed(jsonObject: JSONObject) {
            }
        })

        // The alternate brand gives style 1 and the kf tip text; otherwise the style is 4 and the
        // hh text is used.
        val message = if (style == 1) {
            context.getString(R.string.kf_camera_permission_tips_window_content)
        } else {
            context.getString(R.string.hh_camera_permission_tips_window_content)

        }

        SafetyPageHelper.showTips(message)
    }
}
