/*
 * Sends an arrival request for the cached current order through a server check and then the
 * online-state service's intercept. applyArrived asks the server through RequestHttpBiz while a
 * loading dialog shows. On errno 0 with an intercept model it calls shouldInterceptArrived, and
 * otherwise it toasts the server message. shouldInterceptArrived closes all dialogs on the current
 * or top activity and passes an InterceptParam to OnlineStateBusinessService. That service's
 * callback calls shouldInterceptArrived again when the action is 19.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import ki0.PublicApi

/**
 * 到站拦截相关的工具类
 */
object ArrivedInterceptUtil {
    const val TAG = "ArrivedInterceptUtil -> "


    /**
     * 检查当前订单是否可到站，可到站时交给在线状态服务进行拦截
     */
    @PublicApi
    @JvmStatic
    fun shouldInterceptArrived(model: InterceptModel?): Boolean {
        // A null model gives false at once, and no dialogs are closed.
        if (model == null) {
            return false
        }
        val currentOrder = OrderCache.getInstance().getCurrentOrder()
        // Interception happens only when an order exists and reports canArrive; in any other case
        // the status is logged and false is returned.
        if (currentOrder != null && currentOrder.canArrive()) {
            var activity: Activity? = ActivityHostApi.getInstance().currentActivity()
            // Uses the top activity from ActivityService when the host has no current activity.
            if (activity == null) {
                activity = ActivityService.getInstance().topActivity()
            }
            DialogManager.getInstance().dismissAll(activity)

            val builder: InterceptParam.Builder = InterceptParam.Builder()
            builder.setCallback { requestCode, action, extra ->
                onInterceptResult(model, requestCode, action, extra)
            }
            val interceptParam: InterceptParam = builder.build(model)
            // The result is whatever the online-state service's intercept returns.
            return OnlineStateBusinessService.getInstance().intercept(interceptParam)
        } else {
            Logger2.logger().log(TAG, "showPickupCommonDialog order status = " + currentOrder?.mStatus)
        }
        return false
    }

    /**
     * requestCode and extra are not used; only the action decides whether to run the check again.
     */
    private fun onInterceptResult(model: InterceptModel, requestCode: Int, action: Int, extra: String?) {
        if (action == 19) {
            model.setPickupState(model.getPickupState())
            // Runs the whole check again with the same model, so the current order's canArrive is
            // evaluated afresh.
            shouldInterceptArrived(model)
        }
    }

    @PublicApi
    @JvmStatic
    fun applyArrived() {
        val currentOrder = OrderCache.getInstance().getCurrentOrder()
        if (TextUtil.isEmpty(currentOrder?.mOrderId)) {
            Logger2.logger().log(TAG, "applyArrivedAppoint oid is null")
            return
        }
        // A null order already returned on the empty-id check, so this stops only a non-null order
        // that cannot arrive.
        if (currentOrder?.canArrive() == false) {
            Logger2.logger().log(TAG, "applyArrivedAppoint order status = " + currentOrder.mStatus)
            return
        }
        // Both the response path and the error path below hide this loading dialog.
        DialogManager.getInstance().showLoading()
        RequestHttpBiz().applyArrived(currentOrder?.mOrderId,
                object : NetRequestCallback<ApplyArrivedResponse?> {
                    override fun onReceiveResponse(tag: String?, response: ApplyArrivedResponse?) {
                        DialogManager.getInstance().hideLoading()

                        if (response?.interceptModel != null &&
                                response.errno == 0) {
                            shouldInterceptArrived(response.interceptModel)
                        } else {
                            ToastHelper2.getInstance().showToast(response?.errmsg)
                        }
                    }

                    // A network error only logs the errno and shows no toast.
                    override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                        DialogManager.getInstance().hideLoading()
                        Logger2.logger().log(TAG, "applyArrivedAppoint error = " + response?.errno)
                    }
                })
    }
}
