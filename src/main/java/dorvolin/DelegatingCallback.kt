/*
 * Adapts an optional PageService.LoadCallback to RequestApi.Callback, passing each failure or
 * success payload on unchanged and doing nothing when the callback is null.
 */
package dorvolin

import com.didi.sdk.business.core.home.api.PageService

import request.RequestApi

internal class DelegatingCallback(private val loadCallback: PageService.LoadCallback?) : RequestApi.Callback {
    override fun onFail(response: Any?) {
        loadCallback?.onFail(response)
    }

    override fun onSuccess(data: Any?) {
        loadCallback?.onSuccess(data)
    }

}
