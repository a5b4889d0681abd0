/*
 * Acts as a no-argument function that returns BusinessRouter.getInstance(), looked up again on
 * each call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.BusinessRouter

/** 提供 WebService 实例 **/
internal class WebServiceProvider : () -> BusinessRouter {
    override operator fun invoke(): BusinessRouter = BusinessRouter.getInstance()
}
