/*
 * Requests the choose-order page for a travel id and feeds the outcome into the view model's
 * LiveData. Both callbacks first dismiss the loading dialog and post false as the loading state. A
 * response with errno 0 publishes its data. Any other response, or a transport error, publishes
 * null and shows the server's error message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

suspend fun chooseOrderPageLambda(travelId: String, viewModel: SFCChooseOrderViewModel) {
    SFCChooseOrderBiz.getChooseOrderPage(travelId, object : NetRequestCallback<SFCChooseOrderResponse> {
        override fun onReceiveResponse(id: String?, response: SFCChooseOrderResponse?) {
            DialogManager.getInstance().dismissLoading()
            // postValue, rather than setValue, lets these callbacks run off the main thread.
            viewModel.loadingLiveData.postValue(false)
            if (response != null && response.errno == 0) {
                viewModel.chooseOrderPageLiveData.postValue(response.data)
            } else {
                viewModel.chooseOrderPageLiveData.postValue(null)
                // errmsg is read through a safe call, so a null response passes null to
                // showErrorMessage.
                viewModel.showErrorMessage(response?.errmsg)
            }
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            DialogManager.getInstance().dismissLoading()
            viewModel.loadingLiveData.postValue(false)
            viewModel.chooseOrderPageLiveData.postValue(null)
            viewModel.showErrorMessage(response?.errmsg)
        }
    })
}
