/*
 * Sets up the shared logger at app start. A builder collects the application, the debug flag from
 * app info, an upload endpoint, the current user's phone and uid, and a crash-message callback.
 * The built config is then passed to the logger singleton's init.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.UserInfo
import com.peltelin.driver.util.AppUtil

object LogInitHelper {
    @JvmStatic
    fun initLog(app: Application) {
        // Phone and uid are read once, when this runs, so call it after user info is loaded if
        // they are to be set.
        Logger2.getInstance().init(
            LogConfig.Builder()
                .application(app)
                .debug(AppInfo.getInstance().isDebuggable())
                .uploadUrl("https://collector.example/")
                .phone(UserInfo.getInstance().phone ?: "")
                .uid(UserInfo.getInstance().uid ?: "")
                .crashMessageProvider {
                    // 生成崩溃信息
                    AppUtil.createCrashMessage(app, it)
                }
                .build()
        )
    }
}
