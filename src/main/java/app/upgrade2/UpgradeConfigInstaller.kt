/*
 * Wires an UpgradeConfig2 into the upgrade SDK's static getter fields. Each getter is a lambda
 * that calls the config when read, so values such as location stay current after install.
 * Installing again replaces each getter set here with the new config's. Only debugMode is copied
 * once.
 */
package app.upgrade2

import com.didichuxing.upgrade.sdk.UpgradeConfig

/** Puts a config's values behind the static getters that the upgrade request reads. */
object UpgradeConfigInstaller {
    @JvmStatic
    fun install(config: UpgradeConfig2) {
        UpgradeConfig.uidGetter = UpgradeConfig.IGetUid { config.getUserId() }
        UpgradeConfig.cityIdGetter = UpgradeConfig.IGetCityId { config.getCityId() }
        UpgradeConfig.languageGetter = UpgradeConfig.IGetLanguage { config.getLanguage() }
        UpgradeConfig.businessIdGetter = UpgradeConfig.IGetBusinessId { config.getBusinessId() }
        UpgradeConfig.phoneGetter = UpgradeConfig.IGetPhone { config.getPhone() }
        // The ticket wins; the app token is used only when getTicket returns null, not when it is
        // empty.
        UpgradeConfig.didiTokenGetter = UpgradeConfig.IGetDidiToken { config.getTicket() ?: config.getAppToken() }
        UpgradeConfig.latitudeGetter = UpgradeConfig.IGetLatitude { config.getLatitude().toString() }
        UpgradeConfig.longitudeGetter = UpgradeConfig.IGetLongitude { config.getLongitude().toString() }
        UpgradeConfig.notifyParamsGetter = object : UpgradeConfig.IGetNotifyParams {
            override fun getTitle() = config.getNotifyTitle()
            override fun getContent() = config.getNotifyText()
            override fun getTicker() = config.getNotifyTicker()
            override fun getIconId() = config.getContext().applicationInfo.icon
        }
        UpgradeConfig.debugMode = config.isDebuggable()
    }
}
