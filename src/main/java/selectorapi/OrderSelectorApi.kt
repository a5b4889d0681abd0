/*
 * Builds and sends the order selector's network requests for one tab. Every request starts from
 * builder, which adds the login common params and tab_type. The six fetch methods funnel into
 * fetch with a fixed operation name, while grab posts to dStriveOrder. Each call passes the built
 * request and its listener to NetRequestManager and returns whatever execute returns;
 * cancelRequest takes such a value to cancel.
 */
package selectorapi

import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import order.selector.OrderCheatModel

/** The order selector's requests for one tab: list fetches and grabs; each returns its request tag. */
class OrderSelectorApi(private val tabType: OrderTabType) {

    /**
     * Appends the tab's enum name, so each tab gets its own tag string.
     */
    fun getTag(): String = "OrderSelectorApi_" + tabType.name

    fun fetchFirstIn(scene: RequestScene, cheatModel: OrderCheatModel?, listener: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, "first_in", null, cheatModel, listener)

    /**
     * Auto refresh and grab-failed fetches pass a sort type but no cheat model, while first_in
     * passes a cheat model but no sort type. For example, fetchAutoRefresh(scene, 2, l) sends
     * operation auto_refresh, sort_type 2 and a null cheat_type.
     */
    fun fetchAutoRefresh(scene: RequestScene, sortType: Int, listener: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, "auto_refresh", sortType, null, listener)

    fun fetchSortChanged(scene: RequestScene, sortType: Int, cheatModel: OrderCheatModel, listener: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, "sort_changed", sortType, cheatModel, listener)

    fun fetchPullToRefresh(scene: RequestScene, sortType: Int, cheatModel: OrderCheatModel, listener: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, "pull_to_refresh", sortType, cheatModel, listener)

    fun fetchLoadMore(scene: RequestScene, sortType: Int, cheatModel: OrderCheatModel, listener: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, "load_more", sortType, cheatModel, listener)

    fun fetchGrabFailed(scene: RequestScene, sortType: Int, listener: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, "grab_failed", sortType, null, listener)

    /**
     * Null values are dropped from extraParams before they are added, and a null map adds nothing.
     * For example, {a=1, b=null} adds only a next to oid and cheat_type.
     */
    fun grab(order: BroadOrder, cheatModel: OrderCheatModel, extraParams: Map<String, Any?>?, listener: NetRequestCallback<BaseNetResponse>) =
        NetRequestManager.getInstance().execute(
            builder("dStriveOrder").addParam("oid", order.id).addParam("cheat_type", cheatModel.cheatType)
                .addParams(extraParams.orEmpty().filterValues { it != null }).build(), listener)

    fun cancelRequest(tag: Any) = NetRequestManager.getInstance().cancel(tag)

    /**
     * Returns the result of execute, which callers may keep in order to cancel the request.
     */
    private fun fetch(scene: RequestScene, operation: String, sortType: Int?, cheatModel: OrderCheatModel?,
                      listener: NetRequestCallback<InstantOrderListResponse>): Any? =
        NetRequestManager.getInstance().execute(
            builder("dGetInstantOrderList").addParam("scene", scene.name).addParam("operation", operation)
                .addParam("sort_type", sortType).addParam("cheat_type", cheatModel?.cheatType).build(), listener)

    /**
     * Shared start of every request, so the login params and tab_type go in before any
     * request-specific params.
     */
    private fun builder(api: String) = NetParam.Builder()
        .url(api)
        .addCommonParams(RequestEnv.getInstance().needLoginParams)
        .addParam("tab_type", tabType.name)
}
