/*
 * Works as a no-argument function returning AppState.getInstance(), looked up per call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppState

/**
 * 提供 App 状态实例
 *
 */
internal class AppStateProvider : () -> AppState {
    override operator fun invoke(): AppState = AppState.getInstance()
}
