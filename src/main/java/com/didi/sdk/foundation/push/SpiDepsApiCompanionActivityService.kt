/*
 * Lets ActivityService be handed around as a no-argument function, fetching
 * ActivityService.getInstance() on every invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

/**
 * 提供 ActivityService 实例
 *
 */
internal class SpiDepsApiCompanionActivityService : () -> ActivityService {
    override operator fun invoke(): ActivityService = ActivityService.getInstance()
}
