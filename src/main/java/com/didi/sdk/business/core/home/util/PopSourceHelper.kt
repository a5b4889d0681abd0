package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ConfigCenter

/**
 * 弹窗来源参数逻辑
 *
 * 业务配置读取：hhdriver_pop_source_config
 *
 * 使用规则：
 * - 配置未开启 -> 传空串
 * - use_service=1 且服务端下发非空 -> 以服务端下发的 source 为准
 * - 配置开启 -> 走配置文案，且 {AppName} 替换为 AppInfo.getInstance().getAppName()
 * - 配置文案为空串 -> 传空串
 */
object PopSourceHelper {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    fun resolvePopSource(serverSource: String?): String {
        // Every call reads the current config, so toggling it takes effect on the next call.
        val dynamicConfig = ConfigCenter.getInstance().get(KFDRIVER_POP_SOURCE_CONFIG)

        // 配置未开启：传空串
        if (!dynamicConfig.isEnabled()) return ""

        val params = dynamicConfig.getParams()

        // use_service=1 且服务端下发非空：采用服务端下发的 source
        val useService = params.getInt("use_service", 0)
        // A null or empty server value falls through to the configured template even when
        // use_service is 1.
        if (useService == 1 && !serverSource.isNullOrEmpty()) {
            return serverSource
        }

        // 业务配置：文案为空串时不带 source
        val template = params.getString("zx_act_main_part", "")
        if (template.isNullOrEmpty()) return ""

        // 补全：替换 {AppName}
        val appName = AppInfo.getInstance().getAppName()
        // Replaces every occurrence, e.g. "{AppName} tip" becomes the app name followed by " tip".
        return template.replace("{AppName}", appName)
    }
}
