package com.didi.onehybrid.business.function.cache.resourceintercept

import app.resourcecache.ResourceInterceptor
import com.didi.onehybrid.business.preload.PreloadTask2
import db.HybridResponse

/** Answers from the preload cache when it holds the resource, else passes the request on. */
class PreloadInterceptor : ResourceInterceptor {
    /**
     * A cache hit ends the chain here, so no later interceptor runs.
     */
    override fun intercept2(chain: ResourceInterceptor.Chain): HybridResponse? =
        PreloadTask2.cached(chain.request().url) ?: chain.proceed(chain.request())
}
