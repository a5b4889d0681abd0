/*
 * Adapts the network callback for a travel-status check into one lambda that takes success, status
 * and error message. Both paths dismiss the loading dialog before calling it.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckTravelStatusCallback(private val block: (success: Boolean, status: Int?, errMsg: String?) -> Unit) :
    NetRequestCallback<CheckTravelStatusResponse> {
    override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
        DialogManager.instance.dismissLoading()
        // A null response makes errno null, so success is false, and status and errMsg are null
        // too.
        val success = response?.errno == 0
        val status = response?.data?.status
        val errMsg = response?.errmsg
        block(success, status, errMsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogManager.instance.dismissLoading()
        // The error path never carries a status, so the lambda always gets null for it.
        block(false, null, response?.errmsg)
    }
}
