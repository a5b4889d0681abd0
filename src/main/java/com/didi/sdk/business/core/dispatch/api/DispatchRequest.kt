package com.didi.sdk.business.core.dispatch.api

/**
 * The state of the last dispatch-task request: [RequestResult.NONE] until one finishes.
 */
class DispatchRequest private constructor() {

    enum class RequestResult(val state: Int) {
        NONE(0),
        REQUEST_SUCCESS(1),
        REQUEST_FAIL(2)
    }

    @Volatile
    var requestState: Int = RequestResult.NONE.state
        private set

    fun updateRequestState(state: Int) {
        requestState = state
    }

    companion object {
        /**
         * The constructor is private, so this is the only instance.
         */
        @JvmStatic
        val instance = DispatchRequest()
    }
}
