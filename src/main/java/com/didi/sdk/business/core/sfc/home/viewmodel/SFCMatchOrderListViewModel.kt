/*
 * Exposes the order list's business areas, destination counties and order pages as LiveData that
 * request callbacks post to from any thread. Pages and failures arrive paired with their page
 * number, so an observer can tell a failure of page 2 from a result for page 1.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/** The hitch-ride order list's data: business areas, destination counties and order pages. */
class SFCMatchOrderListViewModel : ViewModel() {
    val businessAreaLiveData = MutableLiveData<JsonElement?>()
    val destCountyLiveData = MutableLiveData<JsonElement?>()
    /**
     * postValue keeps only the latest pair until observers run, so two pages posted in quick
     * succession can reach observers as one delivery.
     */
    val orderListLiveData = MutableLiveData<Pair<Int, SFCOrderResponse>>()
    val orderListFailedLiveData = MutableLiveData<Pair<Int, BaseNetResponse?>>()

    fun showBusinessOrderList(pageNum: Int, response: SFCOrderResponse) =
        orderListLiveData.postValue(pageNum to response)

    fun onOrderListFailed(pageNum: Int, response: BaseNetResponse?) =
        orderListFailedLiveData.postValue(pageNum to response)
}
