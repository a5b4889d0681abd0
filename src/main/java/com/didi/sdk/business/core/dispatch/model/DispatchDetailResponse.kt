package com.didi.sdk.business.core.dispatch.model

/**
 * The server's answer to a dispatch-task detail request (Gson bean).
 */
class DispatchDetailResponse {
    var data: Data? = null

    class Data {
        /** One of the [DispatchTaskStatus] codes. */
        var status: Int? = null
    }

    /** The states of a dispatch task; WAIT, ACCEPT and NAVI mean the driver has a live task. */
    enum class DispatchTaskStatus(private val code: Int) {
        WAIT(1),
        ACCEPT(2),
        NAVI(3);

        /**
         * The server's code, for example 3 for NAVI.
         */
        fun code(): Int = code
    }
}
