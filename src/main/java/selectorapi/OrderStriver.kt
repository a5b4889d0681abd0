/*
 * Guards a single grab request. strive sets the striving flag, keeps the api and the tag execute
 * returned, and sends the grab. Both callback paths go through finish, which clears the tag and
 * the flag and then reports to GrabOrderCallback unless the page's lifecycle is destroyed. stop
 * cancels the pending request through the same api and clears the state.
 */
package selectorapi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import order.selector.OrderCheatModel

/** Grabs one order at a time and tells the callback the outcome while its page is alive. */
class OrderStriver(private val callback: GrabOrderCallback) {

    interface GrabOrderCallback {
        fun onGrabSuccess(order: BroadOrder)
        fun onGrabFailed(order: BroadOrder, errno: Int, errmsg: String?)
    }

    @Volatile
    private var striving = false
    private var api: OrderSelectorApi? = null
    private var tag: Any? = null

    fun isStriving(): Boolean = striving

    fun strive(lifecycleOwner: LifecycleOwner, broadOrder: BroadOrder, cheatModel: OrderCheatModel,
               api: OrderSelectorApi, extraParams: Map<String, Any?>?) {
        // A strive call made while a grab is pending is dropped, not queued.
        if (striving) return
        striving = true
        this.api = api
        tag = api.grab(broadOrder, cheatModel, extraParams, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) =
                finish(lifecycleOwner, broadOrder, response?.errno ?: -1, response?.errmsg)

            override fun onReceiveError(id: String?, response: BaseNetResponse?) =
                finish(lifecycleOwner, broadOrder, response?.errno?.takeIf { it != 0 } ?: -1, response?.errmsg)
        })
    }

    fun stop() {
        tag?.let { api?.cancelRequest(it) }
        tag = null
        striving = false
    }

    private fun finish(owner: LifecycleOwner, order: BroadOrder, errno: Int, errmsg: String?) {
        tag = null
        striving = false
        // State is cleared before this check, so a new grab can start even when no callback is
        // made.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (errno == 0) callback.onGrabSuccess(order) else callback.onGrabFailed(order, errno, errmsg)
    }
}
