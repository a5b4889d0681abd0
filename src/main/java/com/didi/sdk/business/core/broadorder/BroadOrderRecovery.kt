/*
 * When the app becomes active, waits 1000 ms and then decides whether to restore an order page
 * from the BroadOrderManager cache. A valid serving order that is not in the background takes
 * precedence. In that case the code starts a cache timeout monitor for that order and records its
 * id on the serving page. Otherwise, a cached order is restored only when the current activity is
 * not reported as top. An expired cached order posts a strive result carrying just its id instead
 * of being restored.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppLifecycleMonitor
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil
import com.didi.sdk.tools.utils.Schedulers
import app.serving.OrderStateContext

class BroadOrderRecovery : AppLifecycleMonitor.AppStateListener {

    override fun onAppStateChanged(state: Int) {
        // 1 means the app became active
        if (state == 1) {
            Logger2.get().info(TAG, "onAppStatChanged to ACTIVE")
            // Order state is read when the delayed task runs, not at the moment the state changed.
            Schedulers.postDelayed({
                val orderState = OrderStateContext.get()
                val serving = orderState.state.result

                // Returning here skips the cache check entirely, so a serving order never triggers
                // a restore.
                if (serving != null && serving.isValid && !orderState.isBackground) {
                    // 既然司机正在服务中
                    BroadOrderTechOmegaUtil.startOrderCacheTimeoutMonitor(serving.orderId)
                    orderState.servingPage.orderId = serving.orderId
                    return@postDelayed
                }

                // 如果服务中订单缓存不存在，则从BroadOrderCache还原页面
                val mgr = BroadOrderManager.get()
                if (mgr.hasCache()
                        && !ActivityService.get().isTopActivity(ActivityHostApi.get().currentActivity)) {

                    val order = mgr.orderCache.order
                    // A null cached order skips this expiry check and is still passed to
                    // restoreOrder below.
                    if (order != null && order.isExpired) {
                        Logger2.get().info(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                        mgr.orderCache.postStriveResult(BroadOrderStriveResult(order.id))
                        return@postDelayed
                    }

                    mgr.restoreOrder(mgr.orderCache.order)
                }

            }, 1000)

        } else {
            // Every state other than 1 is only logged.
            Logger2.get().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
