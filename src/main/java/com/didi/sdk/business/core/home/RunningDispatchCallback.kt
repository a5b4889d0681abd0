/*
 * Completes the running-dispatch request. Success, failure and network error all mark the shared
 * dispatchState ready and refresh the page, but only success stores an id.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.PageServiceProxy
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.passport.PassportSession

internal class RunningDispatchCallback(idGetter: RunningDispatchIdGetter, stateGetter: RunningStateGetter) : HHHomeRepository.ResponseCallback<HomeDispatchGetRunningResponse>(idGetter, stateGetter){
    override fun onSuccess(response: HomeDispatchGetRunningResponse) {
        // Saves only the first dispatch id; null data, a missing list or an empty list saves an
        // empty string instead.
        PassportSession.getInstance().saveRunningDispatchId(response.data?.dispatchIds?.getOrNull(0) ?: "")
        HHHomeRepository.dispatchState.setReady(true)
        PageServiceProxy.getInstance().refresh()
    }

    override fun onFailure(response: HomeDispatchGetRunningResponse?) {
        HHHomeRepository.dispatchState.setReady(true)
        PageServiceProxy.getInstance().refresh()
    }

    override fun onNetError(response: BaseNetResponse?) {
        HHHomeRepository.dispatchState.setReady(true)
        PageServiceProxy.getInstance().refresh()
    }
}
