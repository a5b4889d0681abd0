/*
 * Periodically reports the app's memory state to an analytics tracker while a remote toggle allows
 * it. start() cancels any running timer, then, if the toggle is on and the interval is positive,
 * builds a countdown that reports and restarts itself when it finishes, so reports repeat every
 * interval until stop() clears the timer.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.tools.utils.TickTimer
import java.util.HashMap

object MemoryDetectManager {
    private val mApolloToggle by lazy {
        ApolloService.getInstance()
            .get("hhdriver_memory_detect_toggle")
    }

    private var mTimer: TickTimer? = null
    /**
     * Interval in seconds, defaulting to 60 when the param is absent; being lazy, it is read once,
     * so later remote changes are not picked up by start().
     */
    private val mIntervalTime by lazy {
        mApolloToggle.getParam(
            "polling_interval_time",
            60
        )
    }

    @JvmStatic
    fun start() {
        // Cancelling first means repeated start() calls never leave two timers running.
        stop()
        if (mApolloToggle.allow() && mIntervalTime > 0) {
            mTimer = object :
                TickTimer(mIntervalTime * 1000L, 1000) {
                override fun onFinish() {
                    reportMemory()
                    // Restart the countdown so the report repeats every interval
                    startCountDown()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Nothing to do per tick
                }

            }
            mTimer?.startCountDown()

        }
    }

    @JvmStatic
    fun stop() {
        mTimer?.cancelCountDown()
        mTimer = null
    }

    private fun reportMemory() {
        val map = HashMap<String, Any?>()
        map["consume_mem"] = AppDeviceUtils.getSelfTotalPss() / 1024.0
        map["avail_mem"] = AppDeviceUtils.getAvailableMemory() / (1024 * 1024.0)
        map["total_mem"] = AppDeviceUtils.getTotalMemory() / (1024 * 1024.0)
        // Null when no activity is current.
        map["current_page_name"] =
            ActivityHostApi.getInstance().getCurrentActivity()?.javaClass?.canonicalName
        OmegaTracker.getInstance()
            .trackEvent("tech_hh_app_memory_state_bt", map)
    }

}
