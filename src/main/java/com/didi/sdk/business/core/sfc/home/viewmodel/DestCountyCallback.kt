/*
 * Handles the reply to a destination-county request. Both outcomes first dismiss the shared
 * loading dialog, then either publish the result to the view model's LiveData or show the server
 * message as a toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class DestCountyCallback(val viewModel: SFCMatchOrderListViewModel) : NetRequestCallback<
        SFCDestCountyResponse> {
    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        DialogManager.getInstance().dismissLoading()
        // A null response fails this check and takes the toast branch. postValue lets this
        // callback run off the main thread.
        if (response?.errno == 0) {
            viewModel.destCountyLiveData.postValue(response.data?.result)
        } else {
            ToastHelper2.getInstance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().dismissLoading()
        ToastHelper2.getInstance().showToast(response?.errmsg)
    }
}
