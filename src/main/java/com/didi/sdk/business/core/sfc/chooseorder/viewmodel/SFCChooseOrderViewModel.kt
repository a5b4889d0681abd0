/*
 * Holds the choose-order page's observable state, which its requests fill, and forwards error text
 * to the shared toast helper.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.ToastHelper2
import com.google.gson.JsonObject

/** State of the hitch-ride choose-order page that its requests fill. */
class SFCChooseOrderViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Typed as nullable, so observers must handle a null page.
     */
    val chooseOrderPageLiveData = MutableLiveData<JsonObject?>()
    val preCancelTravelInfoLiveData = MutableLiveData<Boolean>()

    fun showErrorMessage(message: String?) {
        ToastHelper2.getInstance().showToast(message)
    }
}
