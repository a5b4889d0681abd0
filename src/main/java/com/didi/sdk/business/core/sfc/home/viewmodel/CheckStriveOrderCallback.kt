/*
 * Turns a network reply into a Boolean for the caller's block, after dismissing the shared loading
 * dialog.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(val callback: (Boolean) -> Unit) :
    NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().dismissLoading()
        // Only errno 0 counts as success. A null response or any other code shows the toast and
        // reports false.
        if (response?.errno == 0) {
            callback.invoke(true)
        } else {
            ToastHelper2.getInstance().showToast(response?.errmsg)
            callback.invoke(false)
        }
    }

    /**
     * Transport errors also report false, so every path invokes the block exactly once.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().dismissLoading()
        ToastHelper2.getInstance().showToast(response?.errmsg)
        callback.invoke(false)
    }
}
