/*
 * Lets callers treat ConfigManager access as a function, calling ConfigManager.getInstance() each
 * invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigManager

/**
 * 配置信息
 *
 */
internal class ConfigInfoProvider : () -> ConfigManager {
    override operator fun invoke(): ConfigManager = ConfigManager.getInstance()
}
