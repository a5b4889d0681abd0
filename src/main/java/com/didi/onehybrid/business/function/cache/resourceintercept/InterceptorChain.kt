package com.didi.onehybrid.business.function.cache.resourceintercept

import app.resourcecache.ResourceInterceptor
import db.HybridRequest
import db.HybridResponse

/** Hands a request to the interceptor at index; each may answer or pass it on to the rest. */
class InterceptorChain(
    private val interceptors: List<ResourceInterceptor>,
    private val index: Int,
    private val request: HybridRequest
) : ResourceInterceptor.Chain {

    /**
     * Each step builds a new chain at index + 1; past the last interceptor the answer is null. The
     * passed request replaces the stored one.
     */
    override fun proceed(request: HybridRequest): HybridResponse? =
        if (index >= interceptors.size) null
        else interceptors[index].intercept2(InterceptorChain(interceptors, index + 1, request))

    override fun request(): HybridRequest = request
}
