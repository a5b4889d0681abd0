package com.didi.sdk.business.config.api

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager

/** Requests of the business config module to the business server. */
object BizServerConfigBiz {

    /** Sends the request; nobody waits for the answer. */
    @JvmStatic
    fun request(param: NetParam) {
        // No callback is given, so neither a failure nor an answer is seen or retried here.
        NetRequestManager.getInstance().sendRequest(param, null)
    }
}
