/*
 * Forwards request results to an optional PageService.LoadCallback, then records the outcome on
 * the shared DispatchRequest instance as REQUEST_FAIL or REQUEST_SUCCESS.
 */
package dorvolin

import com.didi.sdk.business.core.dispatch.api.DispatchRequest
import com.didi.sdk.business.core.home.api.PageService

import request.RequestApi

internal class RequestStatusCallback(private val loadCallback: PageService.LoadCallback?) : RequestApi.Callback {

    override fun onFail(response: Any?) {
        loadCallback?.onFail(response)
        // The state is recorded even when loadCallback is null, and always after it runs.
        DispatchRequest.instance.updateRequestState(DispatchRequest.RequestResult.REQUEST_FAIL.state)
    }

    override fun onSuccess(data: Any?) {
        loadCallback?.onSuccess(data)
        DispatchRequest.instance.updateRequestState(DispatchRequest.RequestResult.REQUEST_SUCCESS.state)
    }

}
