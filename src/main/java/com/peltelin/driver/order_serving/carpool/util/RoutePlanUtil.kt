/*
 * Fetches the carpool route plan for a travel id over HTTP while a loading indicator is shown,
 * then hands the routes to a listener. fetchRouteList stores the id and listener on the instance,
 * and getRouteList sends the request. Both callbacks dismiss the loading indicator first, then
 * stop if timeOutUtil reports a timeout, and otherwise mark it done. A response that passes
 * validation is published to the companion's shared list before the listener hears of it. An error
 * or a rejected response opens a non-cancelable dialog whose retry button reruns the request with
 * the same stored id and listener.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class RoutePlanUtil {

    /**
     * Kept on the instance so a retry from the fail dialog reuses the same id and listener.
     */
    private var mTravelId: String? = null
    private var mRoutePlanListener: RoutePlanListener? = null

    fun fetchRouteList(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        this.mTravelId = travelId
        this.mRoutePlanListener = listener
        getRouteList(context)
    }

    private fun getRouteList(activity: Activity) {
        val timeOutUtil = TimeOutUtil()
        // With an empty id it only logs and returns, before any loading is shown, so neither the
        // listener nor the fail dialog is reached.
        if (TextUtil.isEmpty(mTravelId)) {
            Logger2.l().log(TAG, "travelId == null")
            return
        }
        DialogManager.getInstance().showLoading()
        val routePlanResponse: NetRequestCallback<QueryRoutePlanningResponse> =
            object : NetRequestCallback<QueryRoutePlanningResponse> {
                override fun onReceiveResponse(id: String?, result: QueryRoutePlanningResponse?) {
                    DialogManager.getInstance().dismissLoading()
                    // Loading is dismissed before this check, so a response that arrives after the
                    // timeout still closes the indicator but is otherwise ignored.
                    if (timeOutUtil.isTimeOut) return
                    timeOutUtil.markDone()
                    if (!validateResponse(result)) {
                        showFailDialog(activity)
                        return
                    }
                    val list: List<NRoutePlanData>? = result?.data?.list
                    // The shared list is set before the listener runs, so a listener that reads
                    // getSharedRouteList sees the new routes.
                    updateSharedRouteList(list)
                    mRoutePlanListener?.onRouteListReceived(list)
                    Logger2.l().log(TAG, "routePlan size = " + list?.size)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    DialogManager.getInstance().dismissLoading()
                    val errno: Int? = response?.errno
                    val errmsg: String? = response?.errmsg
                    Logger2.l().log(
                        TAG,
                        "RoutePlanUtil onReceiveError： errno = $errno， errmsg = $errmsg"
                    )
                    if (timeOutUtil.isTimeOut) return
                    timeOutUtil.markDone()
                    showFailDialog(activity)
                }
            }
        // The timer gets the same callback and starts before the request is sent.
        timeOutUtil.start(routePlanResponse)
        val requestHttpBiz = RequestHttpBiz()
        requestHttpBiz.queryRoutePlanning(mTravelId!!, routePlanResponse)
    }

    /**
     * Accepts only a non-empty list with errno 0 whose first route's oid is found in OrderCache.
     * Only the first entry is checked: with three routes and errno 0, an uncached first oid
     * returns false, and the fail dialog follows.
     */
    private fun validateResponse(response: QueryRoutePlanningResponse?): Boolean {
        val list = response?.data?.list
        if (list.isNullOrEmpty()) {
            Logger2.l().log(
                TAG,
                "onReceiveResponse：" + "routeList is null"
            )
            return false
        }
        // response is non-null here because the non-empty list was read from it.
        if (response!!.errno != 0) {
            Logger2.l().log(
                TAG,
                "onReceiveResponse：" + "errno = " + response.errno + "， errmsg = " + response.errmsg
            )
            return false
        }
        val firstRoute = list.first()
        val orderCache = OrderCache.getInstance()
        val order = orderCache.getOrderByOid(firstRoute.oid)
        if (order == null) {
            Logger2.l().log(
                TAG,
                "onReceiveResponse：" + "routeList not same oid"
            )
            return false
        }
        return true
    }

    private fun showFailDialog(activity: Activity) {
        val dialogInfo = DialogServiceProvider.DialogInfo.DialogInfoBuilder()
            .setTitle(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
            .setContent(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
            .setCancelable(false)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.DialogButtonBuilder()
                    .setText(activity.getString(R.string.retry))
                    .setAutoDismiss(true)
                    .setType(1)
                    .build()
            )
            .build()
        DialogManager.getInstance()
            .showDialog(activity, dialogInfo) { which, isInner, type ->
                // Button type 1 is the retry button
                if (which == 1) {
                    // A retry builds a new TimeOutUtil and shows loading again, reusing mTravelId.
                    getRouteList(activity)
                }
            }
    }

    interface RoutePlanListener {
        fun onRouteListReceived(list: List<NRoutePlanData>?)
    }

    companion object {
        const val TAG = "RoutePlanUtil =>"

        /**
         * Shared by every instance and starts as an empty list; updates replace the reference
         * rather than copy the list.
         */
        private var mRouteList: List<NRoutePlanData>? = java.util.ArrayList<NRoutePlanData>()

        @JvmStatic
        @Synchronized
        fun getSharedRouteList(): List<NRoutePlanData>? {
            return mRouteList
        }

        @JvmStatic
        fun updateSharedRouteList(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
    }
}
