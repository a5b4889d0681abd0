/*
 * Receives the request manager's list callbacks and grab callbacks and turns each into LiveData
 * posts. postValue lets callbacks arrive on any thread and delivers on the main thread, where only
 * the latest of several quick posts to one value is seen. The fragment renders from orders,
 * netError and disableInfo.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import com.google.gson.JsonObject
import order.selector.SceneConfig
import selectorapi.OrderStriver

/** The instant list's state: the orders shown, whether a fetch runs or failed, and the last grab's outcome. */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.TabViewModel,
    OrderListCallback<InstantOrderListResponse.OrderInfo>, OrderStriver.GrabOrderCallback {
    val orders = MutableLiveData<List<BroadOrder>>()
    val loading = MutableLiveData<Boolean>()
    val netError = MutableLiveData<Boolean>()
    val disableInfo = MutableLiveData<JsonObject?>()
    val grabbedOrder = MutableLiveData<BroadOrder?>()

    override fun onCancel(scene: SceneConfig) {}

    override fun onNetError(scene: SceneConfig) {
        loading.postValue(false)
        netError.postValue(true)
    }

    override fun onStartFetch(scene: SceneConfig) {
        loading.postValue(true)
        // A new fetch clears the previous net error before its outcome is known.
        netError.postValue(false)
    }

    override fun onNoData(scene: SceneConfig) {
        loading.postValue(false)
        orders.postValue(emptyList())
    }

    override fun onOrderList(scene: SceneConfig, data: InstantOrderListResponse.OrderInfo) {
        loading.postValue(false)
        // A real list clears an earlier disable, so the disabled line goes away.
        disableInfo.postValue(null)
        orders.postValue(data.broadOrders.orEmpty())
    }

    override fun onDisabled(scene: SceneConfig, disableInfo: JsonObject) {
        // Posts an empty list first; the fragment checks disableInfo before the list, so the
        // disabled text shows rather than the no-order text.
        onNoData(scene)
        this.disableInfo.postValue(disableInfo)
    }

    /**
     * An online-status answer is shown as an empty list.
     */
    override fun onOnlineStatus(scene: SceneConfig, response: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse) =
        onNoData(scene)

    override fun onGrabSuccess(order: BroadOrder) = grabbedOrder.postValue(order)

    /**
     * A failure posts null, and errno and errmsg are dropped.
     */
    override fun onGrabFailed(order: BroadOrder, errno: Int, errmsg: String?) = grabbedOrder.postValue(null)
}
