/*
 * Works as a no-argument function that fetches AppInfo.getInstance() anew on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfo

/**
 * 提供 App 信息实例
 *
 */
internal class AppInfoProvider : () -> AppInfo {
    override operator fun invoke(): AppInfo = AppInfo.getInstance()
}
