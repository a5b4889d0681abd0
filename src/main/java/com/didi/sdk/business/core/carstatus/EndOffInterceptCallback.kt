/*
 * Resets the end-off intervention dialog's showing flag whichever button is pressed. Only on
 * cancel, and only for intercept type 1, does it also end operation through the online-state
 * service with default parameters.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

class EndOffInterceptCallback(private val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData)
    : DialogServiceProvider.DialogCallbackAdapter<Any>() {

    override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) {
        // Confirm only resets the showing flag and requests no state change.
        EndOffInterveneDialog.setShowing(false)
    }

    // type 为 1 时结束营运
    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {
        if (interceptData.type == 1) {
            OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.defaultParams())
        }
        EndOffInterveneDialog.setShowing(false)
    }
}
