/*
 * Writes the home activity list into the view model's state and then ends loading, on success and
 * on failure alike.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class GetSfcIndexActsCallback(
    private val model: SFCHomeViewModel
) : NetRequestCallback<SFCActResponse> {
    override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
        // A null response or null data is stored as null, the same as on the error path.
        model.getSfcState().setSfcActs(response?.data)
        model.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.getSfcState().setSfcActs(null)
        model.finishLoading()
    }

}
