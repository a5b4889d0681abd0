/*
 * Supplies upgrade settings by reading each value from the platform singletons on every call, with
 * no caching. Notification strings are resolved through getContext, so they use the current
 * activity's resources when one exists and the app context otherwise. Location values and the
 * business id fall back to zero instead of failing. The class is open, so a subclass can replace
 * any single value while keeping the rest.
 */
package app.upgrade2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AccountApi
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LanguageApi
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.upgrade.api.R

open class SimpleUpgradeConfigAdapter : UpgradeConfig2 {

    constructor() {}

    companion object SimpleUpgradeConfigCompanion {
        /**
         * This fixed host is what getApiHost returns.
         */
        internal const val  API_HOST = "https://apm.service.example"
    }

    override fun getAppVersion(): Int {
        return AppInfo.getInstance().getVersionCode();
    }

    override fun getAppToken(): String? {
        return AppInfo.getInstance().getAppToken();
    }

    override fun getBusinessId(): Int {
        // A lookup that throws, a null id or a zero id all yield 0; for example, an id of 7
        // returns 7.
        return try {
            val businessId = AccountApi.getInstance().businessId
            if (businessId != null) {
                if (businessId.toInt() != 0) {
                    return businessId.toInt()
                }
            }
            0
        } catch (e: Throwable) {
            0
        }
    }

    override fun getCityId(): String? {
        return LocationApi.getInstance().cityId
    }

    override fun getContext(): Context {
        // Prefers the current activity and falls back to the app context. The `!!` throws if both
        // are null.
        var result: Context? = ActivityHostApi.getInstance().getCurrentActivity()
        if (result == null) {
            result = ActivityHostApi.getInstance().getAppContext()
        }
        return result!!
    }

    override fun getCurrentActivity(): Activity? {
        return ActivityHostApi.getInstance().getCurrentActivity()
    }

    /**
     * No extra account info is supplied here; a subclass can override this to provide it.
     */
    override fun getExtraConfig(): UpgradeAccountInfo? {
        return null
    }

    override fun getFragmentActivity(): FragmentActivity? {
        return ActivityService.getInstance().getFragmentActivity()
    }

    override fun getLanguage(): String? {
        return LanguageApi.getInstance().getLanguage()
    }

    override fun getLatitude(): Double {
        val tempLoc = LocationApi.getInstance().getLastLocation()
        // With no last known location, both latitude and longitude report 0.0.
        return tempLoc?.latitude ?: 0.0
    }

    override fun getLongitude(): Double {
        val tempLoc = LocationApi.getInstance().getLastLocation()
        return tempLoc?.longitude ?: 0.0
    }

    override fun getNotifyText(): String {
        return getContext().getResources().getString(R.string.hh_upgrade_notify_text);
    }

    override fun getNotifyTitle(): String {

        val titleTemplate = getContext().getResources().getString(R.string.hh_upgrade_notify_title);
        // The title resource is a format template that is filled with the app name.
        return String.format(titleTemplate, AppInfo.getInstance().getAppName());
    }

    override fun getNotifyTicker(): String {

        return getContext().getResources().getString(R.string.hh_upgrade_notify_ticker);
    }

    override fun getPhone(): String? {
        return AccountApi.getInstance().phone
    }

    override fun getTicket(): String? {
        return AccountApi.getInstance().ticket
    }

    override fun getUserId(): String? {
        return AccountApi.getInstance().getUserId()
    }

    override fun isDebuggable(): Boolean {
        return AppInfo.getInstance().isDebuggable
    }

    override fun getApiHost(): String {
        return API_HOST
    }
}
