/*
 * Dialog callback that starts operation through the online-state service when the user cancels.
 * Confirm keeps whatever behaviour the adapter inherits.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

class StartOffInterceptCallback: DialogServiceProvider.DialogCallbackAdapter<Any>() {

    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.getInstance().startOff()
    }
}
