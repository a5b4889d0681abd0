/*
 * Requests pre-cancel travel info for a travel id and leaves the result to
 * PreCancelTravelInfoCallback, which holds the view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

suspend fun preCancelTravelInfoLambda(travelId: String, viewModel: SFCChooseOrderViewModel) {
    SFCChooseOrderBiz.getPreCancelTravelInfo(travelId, PreCancelTravelInfoCallback(viewModel))
}
