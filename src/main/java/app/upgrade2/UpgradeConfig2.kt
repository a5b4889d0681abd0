/*
 * Supplies the app's values to the upgrade check. UpgradeConfigInstaller reads them through
 * getters it installs, so the methods it uses are called again on each read rather than once.
 */
package app.upgrade2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/** The app's values for the upgrade check. */
interface UpgradeConfig2 {
    fun getAppVersion(): Int
    /**
     * The upgrade request uses this token only when getTicket returns null.
     */
    fun getAppToken(): String?
    fun getBusinessId(): Int
    fun getCityId(): String?
    fun getContext(): Context
    fun getCurrentActivity(): Activity?
    fun getExtraConfig(): UpgradeAccountInfo?
    fun getFragmentActivity(): FragmentActivity?
    fun getLanguage(): String?
    fun getLatitude(): Double
    fun getLongitude(): Double
    fun getNotifyText(): String
    fun getNotifyTitle(): String
    fun getNotifyTicker(): String
    fun getPhone(): String?
    fun getTicket(): String?
    fun getUserId(): String?
    fun isDebuggable(): Boolean
    fun getApiHost(): String
}
