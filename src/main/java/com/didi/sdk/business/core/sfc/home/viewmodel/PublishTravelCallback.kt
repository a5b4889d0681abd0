/*
 * Turns the publish-travel network result into a success flag and tip for the caller's block, an
 * optional toast, and an errno update on the view model. On both paths, block is called before
 * updateErrno. The error path always reports false with an empty tip.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.getStringSafe

class PublishTravelCallback(
    private val block: (Boolean, String) -> Unit,
    private val model: SFCHomeViewModel
) : NetRequestCallback<SFCPublishTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
        // A null response or any non-zero errno counts as failure.
        val success = response?.errno == 0
        val tip = response?.data?.tip ?: ""
        block(success, tip)
        if (!success) {
            // On failure, the toast is shown only if checkStatus on the response data returns
            // false.
            val isOnline = OnlineStateBusinessService.getInstance()
                .checkStatus(response?.data)
            if (!isOnline) {
                // Falls back to the bundled failure string when errmsg is empty.
                val errMsg = if (!TextUtil.isEmpty(response?.errmsg)) {
                    response?.errmsg
                } else {
                    R.string.hh_sfc_home_publish_travel_fail_tip.getStringSafe()
                }
                ToastHelper2.getInstance().show(errMsg)
            }
        }

        model.updateErrno(response?.errno)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ToastHelper2.getInstance().show(response?.errmsg)
        block(false, "")
        model.updateErrno(response?.errno)
    }
}
