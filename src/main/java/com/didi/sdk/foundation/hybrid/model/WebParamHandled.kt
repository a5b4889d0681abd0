package com.didi.sdk.foundation.hybrid.model

/** A page's parameter rule: the query keys to remove and the ones to add. */
class WebParamHandled {
    var removeConfig: List<String>? = null
    var addConfig: List<String>? = null
}
