/*
 * Fetches the instant order list and hands the results to an OrderListCallback. Each request
 * method records the scene, builds a SceneConfig and asks cancelIfBusy whether it may go ahead. If
 * it may, the method calls the matching OrderSelectorApi fetch and keeps the returned tag as a
 * busy marker. The shared FetchDataListener clears that tag on the main thread when a response or
 * error arrives, then sends the result to the callback according to its error code. No fetch
 * starts while a tag is held or while OrderStriver is grabbing an order, and release cancels the
 * pending tag and stops the striver.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.ErrorCode
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers

import com.peltelin.driver.util.AppUtils

import order.selector.OrderCheatModel
import order.selector.SceneConfig

import selectorapi.OrderSelectorApi
import selectorapi.OrderStriver

class InstantOrderRequestManager @JvmOverloads constructor(
    api: OrderSelectorApi = OrderSelectorApi(OrderTabType.HH_SELECTOR),
    fetchLifecycleOwner: () -> LifecycleOwner?,
    fetchTouchEvent: () -> OrderCheatModel,
    fetchSortTYpe: () -> Int,
    fetchDataCallback: OrderListCallback<InstantOrderListResponse.OrderInfo>,
    grabOrderCallback: OrderStriver.GrabOrderCallback
) {

    companion object {
        private const val TAG = "InstantOrderRequestManager -> "
    }

    private val mOrderApi = api
    /**
     * The striver is built with grabOrderCallback, and its striving state also blocks list fetches
     * in cancelIfBusy.
     */
    private val mOrderStriver = OrderStriver(grabOrderCallback)
    private val fetchTouchEvent = fetchTouchEvent
    private val fetchSortTYpe = fetchSortTYpe
    private val fetchDataCallback = fetchDataCallback
    private val grabOrderCallback = grabOrderCallback
    private val fetchLifecycleOwner = fetchLifecycleOwner
    /**
     * Non-null while a fetch is in flight; cancelIfBusy treats it as the busy flag and release
     * cancels it.
     */
    private var mRequestTag: Any? = null
    /**
     * Every fetch kind reuses this one listener and overwrites its reqEnv, so a result is tied to
     * the right scene only because a new fetch is rejected while a tag is held.
     */
    private val mRequestListener =
        FetchDataListener(fetchDataCallback) {
            mRequestTag = null
        }

    /**
     * requestRefresh replays from this value: FIRST_IN reruns the first-in fetch, and any other
     * scene becomes a pull-to-refresh.
     */
    private var mLatestRequestScene = RequestScene.FIRST_IN

    fun requestOnFirstIn(cheatModel: OrderCheatModel? = null) {
        // The scene is set before cancelIfBusy runs, so even a rejected request changes what
        // requestRefresh will replay.
        mLatestRequestScene = RequestScene.FIRST_IN
        val sceneConfig = SceneConfig(mLatestRequestScene, OperationType.FIRST_IN)
        if (!cancelIfBusy(sceneConfig)) {
            Logger2.getInstance().info(TAG, "requestOnFirstIn2  ${sceneConfig?.requestScene}")
            mRequestTag =
                mOrderApi.fetchFirstIn(sceneConfig.requestScene, cheatModel, mRequestListener.apply {
                    reqEnv = sceneConfig
                })
        }
    }

    fun requestOnAutoRefresh() {
        mLatestRequestScene = RequestScene.REFRESH_AUTO
        val sceneConfig = SceneConfig(mLatestRequestScene, OperationType.AUTO_REFRESH)
        if (!cancelIfBusy(sceneConfig)) {
            Logger2.getInstance().info(TAG, "requestOnAutoRefresh2  ${sceneConfig?.requestScene}")
            mRequestTag =
                mOrderApi.fetchAutoRefresh(sceneConfig.requestScene, fetchSortTYpe(), mRequestListener.apply {
                    reqEnv = sceneConfig
                })
        }
    }

    fun requestOnSortTypeChanged(sortType: Int) {
        mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val sceneConfig = SceneConfig(mLatestRequestScene, OperationType.SORT_TYPE_CHANGED)
        if (!cancelIfBusy(sceneConfig)) {
            Logger2.getInstance().info(TAG, "requestOnSortTypeChanged2 $sortType   ~  ${sceneConfig?.requestScene}")
            mRequestTag =
                mOrderApi.fetchSortChanged(sceneConfig.requestScene, sortType,  fetchTouchEvent().apply {
                    cheatType=3
                }, mRequestListener.apply {
                    reqEnv = sceneConfig
                })
        }
    }

    fun requestOnPullToRefresh(cheatModel: OrderCheatModel? = null) {
        mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val sceneConfig = SceneConfig(mLatestRequestScene, OperationType.PULL_TO_REFRESH)
        if (!cancelIfBusy(sceneConfig)) {
            Logger2.getInstance().info(TAG, "requestOnPullToRefresh2  ${sceneConfig?.requestScene}")
            mRequestTag = mOrderApi.fetchPullToRefresh(
                sceneConfig.requestScene, fetchSortTYpe(), cheatModel ?: fetchTouchEvent().apply {
                    cheatType=1

                },
                mRequestListener.apply {
                    reqEnv = sceneConfig
                })
        }
    }

    fun requestOnLoadMore() {
        // Load more leaves mLatestRequestScene untouched, so a later requestRefresh repeats the
        // scene that came before it.
        val sceneConfig = SceneConfig(RequestScene.REFRESH_MANUAL, OperationType.PULL_TO_LOAD_MORE)
        if (!cancelIfBusy(sceneConfig)) {
            Logger2.getInstance().info(TAG, "requestOnLoadMore2  ${sceneConfig?.requestScene}")
            mRequestTag =
                mOrderApi.fetchLoadMore(
                    sceneConfig.requestScene,
                    fetchSortTYpe(),
                    fetchTouchEvent(),
                    mRequestListener.apply {
                        reqEnv = sceneConfig
                    })
        }
    }

    fun requestOnGrabFailed() {
        // A failed grab is refetched under the auto-refresh scene.
        mLatestRequestScene = RequestScene.REFRESH_AUTO
        val sceneConfig = SceneConfig(mLatestRequestScene, OperationType.ORDER_GRAB_FAIL)
        if (!cancelIfBusy(sceneConfig)) {
            Logger2.getInstance().info(TAG, "requestOnGrabFailed2 ${sceneConfig?.requestScene}")
            mRequestTag = mOrderApi.fetchGrabFailed(sceneConfig.requestScene, fetchSortTYpe(), mRequestListener.apply {
                reqEnv = sceneConfig
            })
        }
    }

    /**
     * For example, right after requestOnFirstIn, requestRefresh(true) calls requestOnFirstIn with
     * cheatType 1. After any refresh, requestRefresh() calls requestOnPullToRefresh with cheatType
     * 2, and since that model is non-null it is used as is.
     */
    fun requestRefresh(isTigerByPullRefresh: Boolean = false) {
        when (mLatestRequestScene) {
            RequestScene.FIRST_IN -> requestOnFirstIn(fetchTouchEvent().apply {
                cheatType = if (isTigerByPullRefresh) 1 else 2
            })

            else -> requestOnPullToRefresh(fetchTouchEvent().apply {
                cheatType = if (isTigerByPullRefresh) 1 else 2
            })
        }
    }

    fun grabOrder(broadOrder: BroadOrder, cheatModel: OrderCheatModel) {
        Logger2.getInstance().info(TAG, "grabOrder")
        val lifecycleOwner = fetchLifecycleOwner()
        // A grab proceeds only with an owner at least STARTED; otherwise it is logged and dropped
        // without any callback.
        if (lifecycleOwner == null || !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Logger2.getInstance().info(TAG, "grabOrder fail, lifecycleOwner=$lifecycleOwner currentState=${lifecycleOwner?.lifecycle?.currentState}")
            return
        }
        // The grab goes through the same api instance as the list fetches.
        mOrderStriver.strive(
            lifecycleOwner = lifecycleOwner,
            broadOrder = broadOrder,
            cheatModel = cheatModel,
            api = mOrderApi,
            null
        )
    }

    fun isStriving(): Boolean = mOrderStriver.isStriving()

    fun getTag(): String {
        return mOrderApi.getTag()
    }

    /**
     * Cancels the in-flight fetch and clears the tag here, because the listener only clears it
     * when a response or error arrives.
     */
    fun release() {
        Logger2.getInstance().info(TAG, "release")
        mRequestTag?.run {
            mOrderApi.cancelRequest(this)
            mRequestTag = null
        }
        mOrderStriver.stop()
    }

    /**
     * Returns true when the request must not go ahead. The checks run in order: a pending fetch or
     * an active grab reports onCancel, and no network reports onNetError. Only when all three pass
     * does it report onStartFetch and return false, just before the caller issues the fetch.
     */
    private fun cancelIfBusy(sceneConfig: SceneConfig): Boolean {
        val isFetching = mRequestTag != null
        if (isFetching) {
            Logger2.getInstance().info(TAG, "cancel fetchData (is fetching data)")
            fetchDataCallback.onCancel(sceneConfig)
        } else if (mOrderStriver.isStriving()) {
            Logger2.getInstance().info(TAG, "cancel fetchData (is striving)")
            fetchDataCallback.onCancel(sceneConfig)
        } else if (!AppUtils.isNetworkAvailable(ActivityHostApi.getInstance().getAppContext())) {
            Logger2.getInstance().info(TAG, "cancel fetchData (net err)")
            fetchDataCallback.onNetError(sceneConfig)
        } else {
            fetchDataCallback.onStartFetch(sceneConfig)
            return false
        }
        return true
    }

    class FetchDataListener(
        var callback: OrderListCallback<InstantOrderListResponse.OrderInfo>,
        val resetReqTag: () -> Unit
    ) : NetRequestCallback<InstantOrderListResponse> {

        /**
         * Assigned by every request method just before the listener is passed to the api.
         */
        lateinit var reqEnv: SceneConfig

        override fun onReceiveResponse(id: String?, result: InstantOrderListResponse?) {
            // Posting with zero delay moves all handling onto the main thread. The tag is cleared
            // first, so a new request made from a callback is not rejected as busy.
            Schedulers.mainThread.postDelayed({
                resetReqTag()
                // A null result has a null errno, so it falls to the else branch and ends in
                // onNoData.
                when (result?.errno) {
                    ErrorCode.SUCCESS.code -> {
                        val data = result?.data
                        if (data != null) {
                            data.orderInfo.broadOrders?.forEach {
                                // Every broad order is stamped with mPullType 4 before the list is
                                // delivered.
                                it.mPullType = 4
                            }
                            callback.onOrderList(reqEnv, data.orderInfo)
                        } else {
                            callback.onNoData(reqEnv)
                        }
                    }

                    ErrorCode.DISALLOW.code -> {
                        // A disallow response without disableInfo is reported as no data, not as
                        // disabled.
                        val disableInfo = result?.data?.disableInfo
                        if (disableInfo != null) {
                            callback.onDisabled(reqEnv, disableInfo)
                        } else {
                            callback.onNoData(reqEnv)
                        }
                    }

                    else -> {
                        // Any other error code shows online status when the response has it,
                        // otherwise no data.
                        val onlineStatusResponse = result?.data?.onlineStatusResponse
                        if (onlineStatusResponse != null) {
                            callback.onOnlineStatus(reqEnv, onlineStatusResponse)
                        } else {
                            callback.onNoData(reqEnv)
                        }
                    }
                }
            }, 0)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            Schedulers.mainThread.postDelayed({
                resetReqTag()
                // Any transport failure is reported as a network error under the scene of the
                // latest request.
                callback.onNetError(reqEnv)
            }, 0)
        }
    }

}
