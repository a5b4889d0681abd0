/*
 * Works as a supplier function that returns Toggle.getInstance() per invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.Toggle

/** 开关阀 **/
internal class ToggleProvider : () -> Toggle {
    override operator fun invoke(): Toggle = Toggle.getInstance()
}
