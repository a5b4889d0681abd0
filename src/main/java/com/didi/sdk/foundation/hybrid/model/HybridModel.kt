/*
 * Maps each query key of a URL to its value; a null URL gives an empty map, a key without a value
 * gives empty text.
 */
package com.didi.sdk.foundation.hybrid.model

import android.net.Uri

/** Reads what a page URL carries. */
object HybridModel {
    @JvmStatic
    fun extractParams(url: String?): Map<String, String> {
        val uri = Uri.parse(url ?: return emptyMap())
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
    }
}
