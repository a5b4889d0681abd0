/*
 * A shared no-argument function object that calls DialogManager.getInstance() each time it is
 * invoked, caching nothing itself.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.DialogManager

internal class DialogServiceInitializer : () -> DialogManager {

    override fun invoke(): DialogManager {
        return DialogManager.getInstance()
    }

    companion object {
        val dialogServiceInstance = DialogServiceInitializer()
    }
}
