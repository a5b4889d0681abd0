/*
 * Bundles the host services the passport code calls. Each service is held as a zero-argument
 * function and called on every use, not as an object fixed when the bundle is built. Callers reach
 * them through the one shared instance, so getLogger() returns whatever loggerSupplier gives at
 * that moment.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.LanguageApi
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.ToastHelper2

/**
 * The host services the passport module reaches, each asked of its supplier (the *Initializer classes beside it)
 * when it is used.
 */
class PassportSpiDeps internal constructor(
    val languageSupplier: () -> LanguageApi,
    val dialogSupplier: () -> DialogManager,
    val faceVerifySupplier: () -> FaceVerifyService,
    val kvStorageSupplier: () -> KvStorage,
    val locationSupplier: () -> LocationApi,
    val loggerSupplier: () -> Logger2,
    val requestEnvSupplier: () -> RequestEnv,
    val toastSupplier: () -> ToastHelper2,
    val webSupplier: () -> BusinessRouter,
) {
    fun getLogger(): Logger2 = loggerSupplier()

    /**
     * Unlike the other services, AppInfo comes from its own singleton rather than from a supplier
     * passed to the constructor.
     */
    fun getAppInfo(): AppInfo = AppInfo.getInstance()

    companion object {
        // @JvmField lets Java read instance as a static field of PassportSpiDeps, without a
        // Companion accessor. It is built once, when the companion is initialized, and the
        // arguments fill the constructor's properties strictly by position.
        @JvmField
        val instance = PassportSpiDeps(
            DeviceInfoInitializer.deviceInfoInstance,
            DialogServiceInitializer.dialogServiceInstance,
            FaceVerifyServiceInitializer.faceVerifyServiceInstance,
            KvStorageInitializer.kvStorageInstance,
            LocationInitializer.locationInstance,
            LoggerInitializer.loggerInstance,
            RequestEnvInitializer.requestEnvInstance,
            ToastServiceInitializer.toastServiceInstance,
            WebServiceInitializer.webServiceInstance,
        )
    }
}
