/*
 * Acts as a no-argument function that returns ActivityHostApi.getInstance(), with nothing cached
 * between invocations.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityHostApi

/**
 * 提供 ActivityHostApi 实例
 *
 */
internal class ContextProvider : () -> ActivityHostApi {
    override operator fun invoke(): ActivityHostApi = ActivityHostApi.getInstance()
}
