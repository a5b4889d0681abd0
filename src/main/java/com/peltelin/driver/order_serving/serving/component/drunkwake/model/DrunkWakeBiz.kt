/*
 * Asks the server for drunk-wake information about one order. It POSTs the order id to the base
 * URL under the request name dDrunkReminder, and the parsed DrunkWakeInfo, which may be null,
 * reaches the caller only through the callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.tools.utils.Schedulers

class DrunkWakeBiz {
    companion object {
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo?>) {
            // The send is wrapped in Schedulers.execute rather than made inline, and the function
            // returns Unit, so the callback is the only result path.
            Schedulers.execute {
                NetRequestManager.getInstance().send(
                    NetParam.Builder()
                        .setUrl(RequestEnv.getInstance().getBaseUrl())
                        .setName("dDrunkReminder")
                        .setRequestType(NetRequestType.POST)
                        .addParam("order_id", orderId)
                        .build(),
                    callback
                )
            }
        }
    }
}
