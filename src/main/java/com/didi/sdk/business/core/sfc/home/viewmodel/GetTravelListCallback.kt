/*
 * Stores the travel list in the view model's state and then ends loading, whether the request
 * succeeds or fails.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class GetTravelListCallback(
    private val model: SFCHomeViewModel
) : NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
        // A null response or null data is stored as null, just as an error would be.
        model.getSfcState().setTravelList(response?.data)
        model.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.getSfcState().setTravelList(null)
        model.finishLoading()
    }

}
