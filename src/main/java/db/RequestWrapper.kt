package db

import hybrid.WebResourceRequest

/** Wraps a page's resource request for the interceptor chain. */
class RequestWrapper(request: WebResourceRequest) : HybridRequest(request)
