/*
 * Sends a publish-travel request through SFCHomeBiz with the given params, and routes the reply to
 * a PublishTravelCallback built from block and model.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

class PublishTravelAction(
    private val params: Map<String, Any>,
    private val block: (Boolean, String) -> Unit,
    private val model: SFCHomeViewModel
) {
    suspend operator fun invoke() {
        SFCHomeBiz.publishTravel(params, PublishTravelCallback(block, model))
    }

}
