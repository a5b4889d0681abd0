/*
 * Watches three steps of the order flow and sends tracking events when one of them takes longer
 * than its deadline. The three steps are clearing the broadcast-order cache (checked against two
 * separate deadlines), showing the broadcast-order page and showing the serving page. Deadlines
 * come from a remote toggle, which is read once when the companion loads and read again on every
 * toggle change. A start method records the oid (and, for the two page monitors, whether the app
 * was in the background and whether the assist window was showing), then posts a delayed Runnable.
 * The matching stop method removes that Runnable; if it fires first, a report method sends two
 * events whose map has type 1, 2 or 3. All state lives in companion fields, so every caller shares
 * one monitor of each kind at a time.
 */
package com.didi.sdk.business.core.broadorder.track

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.serving.OrderStateContext
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.tools.utils.AppStatusHelper
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.TextUtil
import com.didichuxing.apollo.sdk.IToggle
import publicapi.PublicApi
import assistwindow.AssistWindowHolder

class BroadOrderTechOmegaUtil {
    /**
     * The companion is both the toggle listener and the activity lifecycle callback, so it passes
     * itself as `this` to the toggle lookup and to register/unregister.
     */
    companion object : ToggleApi.ToggleListener, Application.ActivityLifecycleCallbacks {
        private const val TAG = "HhBroadOrderTechOmegaUtil -> "

        /**
         * Each Runnable is kept in a field so the very same instance can later be passed to
         * removeCallbacks; a lambda built inside each call could not be cancelled.
         */
        private val trackOrderCacheTaskV2 = Runnable {
            runOrderCacheTimeoutTaskV2()
        }
        /**
         * Millisecond delay for the second cache monitor, where 0 or less means off. It is forced
         * to 0 whenever it equals the first cache delay.
         */
        private var orderCacheTimeoutV2 = 0L
        private val trackOrderCacheTask = Runnable {
            runOrderCacheTimeoutTask()
        }
        private var orderCacheTimeout = 0L
        /**
         * One oid is shared by both cache Runnables, so the V1 and V2 reports always name the same
         * order.
         */
        private var trackingOrderCacheOid: String? = null

        private val trackBroadOrderPageShowTask = Runnable {
            runBroadOrderPageShowTask()
        }
        private var broadOrderPageShowTimeout = 0L
        private var trackingBroadOrderPageOid: String? = null
        /**
         * These two flags are snapshots taken when the monitor starts, not when it fires, and they
         * are not cleared between runs.
         */
        private var trackingBroadOrderPageAppOnBackground: Boolean = false
        private var trackingBroadOrderPageAssistWindowShowing: Boolean = false

        private val trackOrderServingPageShowTask = Runnable {
            runOrderServingPageShowTask()
        }
        private var orderServingPageShowTimeout = 0L
        private var trackingOrderServingPageOid: String? =
            null
        private var trackingOrderServingPageAppOnBackground: Boolean = false
        private var trackingOrderServingPageAssistWindowShowing: Boolean = false

        /**
         * Runs when the companion is first touched. It passes the companion as the toggle
         * listener, and onToggle then re-runs this same refresh.
         */
        init {
            refreshTimeoutsFromToggle(ToggleManager.instance.getToggle("kfdriver_mixing_err_report", false, this))
        }

        private fun runOrderServingPageShowTask() {
            reportOrderServingPageShowTimeout(trackingOrderServingPageOid, orderServingPageShowTimeout)
        }

        private fun runOrderCacheTimeoutTaskV2() {
            reportOrderCacheTimeout(trackingOrderCacheOid, orderCacheTimeoutV2)
        }

        /**
         * The delay field is read when the task fires, not when it was posted. If the toggle
         * turned the monitor off in between, reportOrderCacheTimeout sees 0 and only logs.
         */
        private fun runOrderCacheTimeoutTask() {
            reportOrderCacheTimeout(trackingOrderCacheOid, orderCacheTimeout)
        }

        private fun runBroadOrderPageShowTask() {
            reportBroadOrderPageShowTimeout(trackingBroadOrderPageOid, broadOrderPageShowTimeout)
        }

        @JvmStatic
        @PublicApi
        fun startOrderCacheTimeoutMonitor(oid: String?) {
            // An empty oid returns before anything is touched, so a previously tracked oid and any
            // posted tasks stay as they were.
            if (TextUtil.isEmpty(oid)) {
                return
            }
            // Cleared first so that, when both cache monitors are off, no oid from an earlier
            // order is left behind.
            trackingOrderCacheOid = null
            if (orderCacheTimeout > 0) {
                Logger2.instance.info("${TAG}开始监控：播单缓存清理超时异常 $oid")
                trackingOrderCacheOid = oid
                Schedulers.postDelayed(trackOrderCacheTask, orderCacheTimeout)
            } else {
                Logger2.instance.info("${TAG}播单缓存清理超时监控未启用")
            }

            // V2 runs independently of V1. For example, with V1 at 30000 and V2 at 60000, both
            // tasks are posted, and a cache that is never cleared gets two reports, carrying 30000
            // and 60000 in bo_cache_timeout.
            if (orderCacheTimeoutV2 > 0) {
                Logger2.instance.info("${TAG}开始监控V2：播单缓存清理超时异常 $oid")
                trackingOrderCacheOid = oid
                Schedulers.postDelayed(trackOrderCacheTaskV2, orderCacheTimeoutV2)
            } else {
                Logger2.instance.info("${TAG}播单缓存清理超时监控V2未启用")
            }
        }

        @JvmStatic
        @PublicApi
        fun onOpenFromBackground(isOpenFromBackground: Boolean) {
            // Currently a no-op.
        }

        @JvmStatic
        @PublicApi
        fun onAssistWindowVisibilityChanged(isFloatWindowVisible: Boolean, isAppBackGround: Boolean) {
            // Currently a no-op.
        }


        /**
         * Cancels both cache tasks but leaves trackingOrderCacheOid as it is; the oid argument is
         * not read.
         */
        @JvmStatic
        @PublicApi
        fun stopOrderCacheTimeoutMonitor(oid: String?) {
            Logger2.instance.info("${TAG}停止监控：播单缓存清理超时异常")
            Schedulers.removeCallbacks(trackOrderCacheTask)
            Schedulers.removeCallbacks(trackOrderCacheTaskV2)
        }

        /**
         * The guard checks the limit passed in rather than a field, so V1 and V2 are each judged
         * by their own delay. The same map goes to both event names.
         */
        private fun reportOrderCacheTimeout(oid: String?, timeoutLimit: Long) {
            if (timeoutLimit <= 0) {
                Logger2.instance.info("${TAG}播单缓存清理超时监控未启用")
                return
            }
            if (TextUtil.isEmpty(oid)) {
                return
            }
            Logger2.instance.info("${TAG}播单缓存清理超时（${timeoutLimit}）未清理!!!")
            // 上报数据
            val map = mapOf(
                "oid" to oid,
                "type" to 1,
                "bo_cache_timeout" to timeoutLimit
            )
            OmegaTracker.instance.trackEvent("tech_broadorder_err", map)
            OmegaTracker.instance.trackEvent("hh_broadorder_err_bt", map)
            Schedulers.removeCallbacks(trackOrderCacheTask)
        }

        @JvmStatic
        @PublicApi
        fun startBroadOrderPageShowMonitor(oid: String?) {
            // The timeout check comes before the oid check, so when the monitor is off nothing is
            // recorded or posted.
            if (broadOrderPageShowTimeout <= 0) {
                Logger2.instance.info("${TAG}播单页拉起异常监控未启用")
                return
            }
            if (TextUtil.isEmpty(oid)) {
                return
            }
            Logger2.instance.info("${TAG}开始监控：播单页拉起异常 $oid")
            trackingBroadOrderPageOid = oid
            // If either lookup throws, runCatching swallows the error. A flag that was not reached
            // keeps its value from the previous run.
            kotlin.runCatching {
                trackingBroadOrderPageAppOnBackground =
                    AppStatusHelper.BackgroundChecker.isAppOnBackground(ActivityHostApi.instance.appContext)
                trackingBroadOrderPageAssistWindowShowing = AssistWindowHolder.window.isShowing
            }
            Schedulers.postDelayed(trackBroadOrderPageShowTask, broadOrderPageShowTimeout)
        }

        @PublicApi
        @JvmStatic
        fun stopBroadOrderPageShowMonitor(oid: String?) {
            Logger2.instance.info("${TAG}停止监控：播单页拉起异常")
            trackingBroadOrderPageOid = null
            Schedulers.removeCallbacks(trackBroadOrderPageShowTask)
        }

        /**
         * Callable from outside the timer. The on/off guard reads the field, while timeoutLimit is
         * only reported and used to decide whether to sample state now. A limit of 0 or less marks
         * a direct call with no earlier snapshot.
         */
        @PublicApi
        @JvmStatic
        fun reportBroadOrderPageShowTimeout(oid: String?, timeoutLimit: Long) {
            if (broadOrderPageShowTimeout <= 0) {
                Logger2.instance.info("${TAG}播单页拉起异常监控未启用")
                return
            }
            if (TextUtil.isEmpty(oid)) {
                return
            }
            Logger2.instance.info("${TAG}播单页拉起失败!!!（oid：$oid，超时时间：$timeoutLimit）")
            // Without a positive timeout, sample the current app state before reporting
            if (timeoutLimit <= 0) {
                kotlin.runCatching {
                    trackingBroadOrderPageAppOnBackground =
                        AppStatusHelper.BackgroundChecker.isAppOnBackground(ActivityHostApi.instance.appContext)
                    trackingBroadOrderPageAssistWindowShowing = AssistWindowHolder.window.isShowing
                }
            }
            // 上报数据
            val map = mapOf(
                "oid" to oid,
                "type" to 2,
                "bo_show_timeout" to timeoutLimit,
                "is_background" to trackingBroadOrderPageAppOnBackground,
                "is_as_window_showing" to trackingBroadOrderPageAssistWindowShowing
            )
            OmegaTracker.instance.trackEvent("tech_broadorder_err", map)
            OmegaTracker.instance.trackEvent("hh_broadorder_err_bt", map)

            // Clearing the oid and removing the task means a direct call is not followed by a
            // second, timer-driven report for the same order.
            trackingBroadOrderPageOid = null
            Schedulers.removeCallbacks(trackBroadOrderPageShowTask)
        }

        @JvmStatic
        @PublicApi
        fun startOrderServingPageShowMonitor(oid: String?) {
            if (orderServingPageShowTimeout <= 0) {
                Logger2.instance.info("${TAG}行程中页拉起异常监控未启用")
                return
            }
            if (TextUtil.isEmpty(oid)) {
                return
            }
            Logger2.instance.info("${TAG}开始监控：行程中页拉起异常 $oid")
            trackingOrderServingPageOid = oid
            kotlin.runCatching {
                trackingOrderServingPageAppOnBackground =
                    AppStatusHelper.BackgroundChecker.isAppOnBackground(ActivityHostApi.instance.appContext)
                trackingOrderServingPageAssistWindowShowing = AssistWindowHolder.window.isShowing
            }

            // Posted before the lifecycle callbacks are registered. Whichever comes first, the
            // timer or the creation of a matching activity, decides between reporting and
            // stopping.
            Schedulers.postDelayed(trackOrderServingPageShowTask, orderServingPageShowTimeout)
            registerLifecycleCallbacks()
        }

        @PublicApi
        @JvmStatic
        private fun stopOrderServingPageShowMonitor(oid: String?) {
            Logger2.instance.info("${TAG}停止监控：行程中页拉起异常 $oid")
            trackingOrderServingPageOid = null
            Schedulers.removeCallbacks(trackOrderServingPageShowTask)
            unregisterLifecycleCallbacks()
        }

        @PublicApi
        @JvmStatic
        private fun reportOrderServingPageShowTimeout(oid: String?, timeoutLimit: Long) {
            // Unregisters before any guard, so the callbacks are dropped even when the monitor is
            // off or the oid is empty.
            unregisterLifecycleCallbacks()
            if (orderServingPageShowTimeout <= 0) {
                Logger2.instance.info("${TAG}行程中页拉起异常监控未启用")
                return
            }
            if (TextUtil.isEmpty(oid)) {
                return
            }
            Logger2.instance.info("${TAG}行程中页拉起失败!!!（oid：$oid，超时时间：$timeoutLimit）")
            // 上报数据
            val map = mapOf(
                "oid" to oid,
                "type" to 3,
                "os_show_timeout" to timeoutLimit,
                "is_background" to trackingOrderServingPageAppOnBackground,
                "is_as_window_showing" to trackingOrderServingPageAssistWindowShowing
            )
            OmegaTracker.instance.trackEvent("tech_broadorder_err", map)
            OmegaTracker.instance.trackEvent("hh_broadorder_err_bt", map)

            // Clears the oid after reporting, so a later lifecycle stop only logs a null oid.
            trackingOrderServingPageOid = null
            Schedulers.removeCallbacks(trackOrderServingPageShowTask)
        }


        /**
         * A new toggle value changes the delays for later start calls. Tasks already posted keep
         * their delay, but when they fire the report guards read the new values.
         */
        override fun onToggle(toggle: IToggle) {
            refreshTimeoutsFromToggle(toggle)
        }

        /**
         * Each experiment parameter is multiplied by 1000 to give milliseconds, and a missing
         * experiment yields 0. For example, broadorder_cache_timeout 15 gives 15000. If both cache
         * parameters are 20, V2 is turned off and V1 stays at 20000.
         */
        private fun refreshTimeoutsFromToggle(toggle: IToggle) {
            if (toggle.allow()) {
                orderCacheTimeout =
                    (toggle.experiment?.getParam("broadorder_cache_timeout", 0) ?: 0) * 1000L
                orderCacheTimeoutV2 =
                    (toggle.experiment?.getParam("broadorder_cache_timeout_v2", 0) ?: 0) * 1000L
                if (orderCacheTimeoutV2 > 0 && orderCacheTimeoutV2 == orderCacheTimeout) {
                    orderCacheTimeoutV2 = 0
                    Logger2.instance.info("${TAG}播单缓存清理超时监控V2因超时时间与V1相同，已禁用！！！")
                }
                broadOrderPageShowTimeout =
                    (toggle.experiment?.getParam("broadorder_show_timeout", 0) ?: 0) * 1000L
                orderServingPageShowTimeout =
                    (toggle.experiment?.getParam("orderserving_show_timeout", 0) ?: 0) * 1000L
            } else {
                // When the toggle is not allowed, all four monitors are off, so every start method
                // only logs.
                orderCacheTimeout = 0
                orderCacheTimeoutV2 = 0
                broadOrderPageShowTimeout = 0
                orderServingPageShowTimeout = 0
            }
            // One log line per monitor records the delay now in force, or that the monitor is off.
            if (orderCacheTimeout > 0) {
                Logger2.instance.info("${TAG}播单缓存清理超时监控已开启，超过${orderCacheTimeout}毫秒未清理时上报")
            } else {
                Logger2.instance.info("${TAG}播单缓存清理超时监控已禁用")
            }

            if (orderCacheTimeoutV2 > 0) {
                Logger2.instance.info("${TAG}播单缓存清理超时监控V2已开启，超过${orderCacheTimeoutV2}毫秒未清理时上报")
            } else {
                Logger2.instance.info("${TAG}播单缓存清理超时监控V2已禁用")
            }

            if (broadOrderPageShowTimeout > 0) {
                Logger2.instance.info("${TAG}播单页拉起异常监控已开启，超过${broadOrderPageShowTimeout}毫秒未打开时上报")
            } else {
                Logger2.instance.info("${TAG}播单页拉起异常监控已禁用")
            }

            if (orderServingPageShowTimeout > 0) {
                Logger2.instance.info("${TAG}行程中页拉起异常监控已开启，超过${orderServingPageShowTimeout}毫秒未打开时上报")
            } else {
                Logger2.instance.info("${TAG}行程中页拉起异常监控已禁用")
            }
        }

        /**
         * Called on every start of the serving-page monitor.
         */
        private fun registerLifecycleCallbacks() {
            ActivityHostApi.instance.application.registerActivityLifecycleCallbacks(this)
        }

        private fun unregisterLifecycleCallbacks() {
            ActivityHostApi.instance.application.unregisterActivityLifecycleCallbacks(this)
        }

        /**
         * Creating either a serving activity or a broadcast-order activity counts as the page
         * having opened and stops the serving-page monitor, with the current oid passed only for
         * the log.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (OrderStateContext.instance().isServingActivity(activity)
                || ActivityService.instance.isBroadOrderActivity(activity)
            ) {
                stopOrderServingPageShowMonitor(trackingOrderServingPageOid)
            }
        }

        /**
         * Only activity creation matters to the monitor; the other lifecycle events do nothing.
         */
        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
