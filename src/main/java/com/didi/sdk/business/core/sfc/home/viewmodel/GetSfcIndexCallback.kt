/*
 * Applies a home index response to the view model only when the request succeeds and the content
 * differs from what is stored. Any other outcome goes to the error path, which clears the index
 * and activity data and then ends loading.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

class GetSfcIndexCallback(
    private val model: SFCHomeViewModel
) :
    NetRequestCallback<SFCIndexResponse> {


    override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
        // Success needs errno 0 and non-null data; a null response or a nonzero errno is handled
        // as an error.
        if (response != null && response.errno == 0 && null != response.data) {
            // Only update when the index content actually changed
            val new = Gson().toJson(response.data)
            // Comparing JSON checks content, not identity; when the two match, nothing is updated
            // and this path does not call finishLoading.
            val old = Gson().toJson(model.getSfcState().getSfcIndexData())
            if (old != new) {
                model.updateSfcIndex(response)
            }
        } else {
            onReceiveError(id, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // The loading flag is posted before the data is cleared, and finishLoading comes last.
        model.getSfcLoading().postValue(true)
        model.getSfcState().setSfcIndexData(null)
        model.getSfcActLiveData().postValue(null)
        model.finishLoading()
    }

}
