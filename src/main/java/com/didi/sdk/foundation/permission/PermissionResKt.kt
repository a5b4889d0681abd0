/*
 * Resolves a string resource id through the app context; ids of zero or below give an empty
 * string.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ActivityHostApi

/**
 * 获取资源字符串
 */
internal fun Int.getResourceString(): String {
    if (this <= 0) {
        return ""
    }
    return ActivityHostApi.getInstance().appContext.getString(this)
}
