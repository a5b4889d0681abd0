/*
 * Acts as a no-argument function returning RequestEnv.getInstance() on each call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnv

/** 提供请求环境实例 **/
internal class RequestEnvProvider : () -> RequestEnv {
    override operator fun invoke(): RequestEnv = RequestEnv.getInstance()
}
