package com.didi.sdk.business.core.orderselector.view

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.google.gson.JsonObject
import order.selector.SceneConfig

/** What becomes of an order-list request, told for the scene that made it. */
interface OrderListCallback<T> {
    /**
     * The request was called off; the instant list's view model leaves all its state as it is.
     */
    fun onCancel(scene: SceneConfig)
    fun onNetError(scene: SceneConfig)
    fun onStartFetch(scene: SceneConfig)
    fun onNoData(scene: SceneConfig)
    fun onOrderList(scene: SceneConfig, data: T)
    fun onDisabled(scene: SceneConfig, disableInfo: JsonObject)
    /**
     * An online-status answer comes instead of orders; the instant list treats it as no data.
     */
    fun onOnlineStatus(scene: SceneConfig, response: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse)
}
