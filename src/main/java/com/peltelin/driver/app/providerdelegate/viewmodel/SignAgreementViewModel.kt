package com.peltelin.driver.app.providerdelegate.viewmodel

import androidx.lifecycle.ViewModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Signs an agreement with the driver server for the screen that owns this ViewModel.
 */
class SignAgreementViewModel : ViewModel() {

    /**
     * Holds only the request's API name.
     */
    companion object {
        /** API name of the signing request on the driver server. */
        const val API_SIGN_AGREEMENT = "dSignAgreement"
    }

    /**
     * Sends the signing request; [callback] gets true when the server answers errno 0, false on
     * any other answer or a failed request. Results arrive on the main thread (NetParam's
     * default). The id and scene are sent as given.
     */
    fun signAgreement(agreementId: Any?, agreementScene: Any?, callback: (Boolean) -> Unit) {
        val param = NetParam.Builder()
            .setUrl(API_SIGN_AGREEMENT)
            .addParam("agreement_id", agreementId)
            .addParam("scene", agreementScene)
            .build()
        NetRequestManager.getInstance().sendRequest(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                // A null response counts as a failure, just like a non-zero errno.
                callback(response != null && response.errno == 0)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                // Any error is reported as false, whatever body came with it.
                callback(false)
            }
        })
    }
}
