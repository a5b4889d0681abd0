/*
 * Sends one page's order-list reply back to SFCMatchOrderListViewModel, tagged with the page
 * number fixed at construction, so the view model knows which page loaded or failed.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessOrderListCallback(
    private val viewModel: SFCMatchOrderListViewModel,
    private val pageNum: Int
) :
    NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // A null response or a nonzero errno counts as failure.
        if (response?.errno == 0) {
            viewModel.showBusinessOrderList(pageNum, response)
        } else {
            viewModel.onOrderListFailed(pageNum, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.onOrderListFailed(pageNum, response)
    }
}
