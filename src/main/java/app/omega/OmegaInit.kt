/*
 * Sets up the Omega tracker singleton for the app. It gives the tracker the application context,
 * the MAS and Omega hosts from the request environment, and a provider for company id, package
 * name, app id and token. After the config is set, it adds a fixed source_type parameter.
 */
package app.omega

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.OmegaConfig
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.RequestEnv
import app.annotation.PublicApi

object OmegaInit {
    // Package name reported to Omega as the app id
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @PublicApi
    @JvmStatic
    fun init(app: Application) {
        // The host values are read from RequestEnv once, when init runs, and passed into the
        // builder as they are at that moment.
        OmegaTracker.getInstance().setConfig(
            OmegaConfig.Builder()
                .context(app)
                .masHost(RequestEnv.getInstance().getMasHost())
                .omegaHost(RequestEnv.getInstance().getOmegaHost())
                .provider(object : OmegaConfig.Provider {
                    // The provider's getters read AppInfo each time they are called, not once at
                    // init.
                    override fun getCompanyId(): String {
                        return AppInfo.getInstance().getCompanyId()
                    }

                    override fun getPackageName(): String {
                        return AppInfo.getInstance().getPackageName()
                    }

                    override fun getAppId(): String {
                        // The app id is the fixed constant, so it can differ from the package name
                        // that getPackageName returns.
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getToken(): String {
                        return ""
                    }

                }).build()
        )

        // This runs after setConfig, so the parameter is added to the tracker once it is
        // configured.
        OmegaTracker.getInstance().addParam("source_type", 2)
    }
}
