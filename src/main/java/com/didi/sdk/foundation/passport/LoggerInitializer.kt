/*
 * A shared no-argument function object that returns Logger2.getInstance() each time it is called.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.Logger2

internal class LoggerInitializer : () -> Logger2 {

    override fun invoke(): Logger2 {
        return Logger2.getInstance()
    }

    companion object {
        val loggerInstance = LoggerInitializer()
    }
}
