/*
 * Both paths post to the view model's pre-cancel LiveData before showing any message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Tells the page whether the trip may be cancelled (errno 0), else shows the server's message. */
class PreCancelTravelInfoCallback(private val viewModel: SFCChooseOrderViewModel) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // A null response counts as a failure, and then the message shown is null too.
        val ok = response != null && response.errno == 0
        viewModel.preCancelTravelInfoLiveData.postValue(ok)
        if (!ok) viewModel.showErrorMessage(response?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // An error always posts false, whatever the response holds.
        viewModel.preCancelTravelInfoLiveData.postValue(false)
        viewModel.showErrorMessage(response?.errmsg)
    }
}
