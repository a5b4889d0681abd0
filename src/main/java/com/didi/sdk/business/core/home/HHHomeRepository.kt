/*
 * Keeps the shared state of home loads in one RequestHandler. load marks the home running, bumps
 * dispatchId, resets dispatchState, adds the city listener and sends both requests. refresh
 * resends only the index, and release clears running and drops the city listener. Each
 * ResponseCallback checks its getters when an answer arrives. A successful index answer is cached
 * before HandleHomeDataAction runs on its data.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.foundation.location.CityIdUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * The home page's data: each load asks for the home index ("dIndex") and the running dispatch
 * ("dDispatchGetRunning"); answers of an older load, or after release, are dropped.
 */
object HHHomeRepository {
    val dispatchState = DispatchState()
    private val handler = RequestHandler()
    private val cityCallback = CityCallback(handler)

    class RequestHandler {
        @Volatile var status = 0
        @Volatile var cache: HomeDIndexResponse? = null
        val counter = AtomicInteger()
        @Volatile var result: Any? = null
        @Volatile var dispatchId = 0
        @Volatile var running = false

        fun checkRunning() = running
    }

    class DispatchState {
        @Volatile var isReady = false
            private set

        fun setReady(ready: Boolean) {
            isReady = ready
        }
    }

    /** Hands an answer on only while its load is the current one and the home is running. */
    abstract class ResponseCallback<T : BaseNetResponse>(
        private val idGetter: () -> Int,
        private val stateGetter: () -> Boolean
    ) : NetRequestCallback<T> {
        /**
         * Read once, when the callback is built inside load or refresh, and compared with idGetter
         * again at answer time. For example, a callback built when the getter gives 3 and answered
         * when it gives 4 drops the answer.
         */
        private val id = idGetter()

        abstract fun onSuccess(response: T)
        abstract fun onFailure(response: T?)
        abstract fun onNetError(response: BaseNetResponse?)

        override fun onReceiveResponse(text: String?, response: T?) {
            if (!isCurrent()) return
            // Only errno 0 counts as success; a null response, or errno 1 for example, goes to
            // onFailure.
            if (response != null && response.errno == 0) onSuccess(response) else onFailure(response)
        }

        override fun onReceiveError(text: String?, response: BaseNetResponse?) {
            if (isCurrent()) onNetError(response)
        }

        private fun isCurrent() = stateGetter() && idGetter() == id
    }

    private class HomeIndexCallback :
        ResponseCallback<HomeDIndexResponse>(RunningDispatchIdGetter(handler), RunningStateGetter(handler)) {
        override fun onSuccess(response: HomeDIndexResponse) {
            // Overwritten by every current successful answer, so it holds the latest one.
            handler.cache = response
            HandleHomeDataAction(response.data).invoke()
        }

        /**
         * Failures and network errors of the index are dropped, and cache keeps its previous
         * answer.
         */
        override fun onFailure(response: HomeDIndexResponse?) {}

        override fun onNetError(response: BaseNetResponse?) {}
    }

    fun load() {
        handler.running = true
        handler.dispatchId++
        dispatchState.setReady(false)
        // The same cityCallback object is added at each load, and release removes that object.
        CityIdUtil.getInstance().addCityListener(cityCallback)
        send("dIndex", HomeIndexCallback())
        send("dDispatchGetRunning", RunningDispatchCallback(RunningDispatchIdGetter(handler), RunningStateGetter(handler)))
    }

    /** Asks for the home index again while the home page runs; the running dispatch, whose answer refreshes, is not asked again. */
    fun refresh() {
        // Before the first load or after release, running is false and nothing is sent.
        if (handler.running) send("dIndex", HomeIndexCallback())
    }

    fun release() {
        handler.running = false
        CityIdUtil.getInstance().removeCityListener(cityCallback)
    }

    private fun send(api: String, callback: NetRequestCallback<*>) {
        // Both requests use the api name as the url plus the login params from RequestEnv.
        val param = NetParam.Builder()
            .url(api)
            .addCommonParams(RequestEnv.getInstance().needLoginParams)
            .build()
        NetRequestManager.getInstance().execute(param, callback)
    }
}
