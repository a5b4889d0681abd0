/*
 * A shared no-argument function object that returns ToastHelper2.getInstance(), usable wherever a
 * () -> ToastHelper2 is expected.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastHelper2

internal class ToastServiceInitializer : () -> ToastHelper2 {

    override fun invoke(): ToastHelper2 {
        return ToastHelper2.getInstance()
    }

    companion object {
        val toastServiceInstance = ToastServiceInitializer()
    }
}
