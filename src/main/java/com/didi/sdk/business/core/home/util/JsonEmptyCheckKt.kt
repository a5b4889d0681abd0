/*
 * Treats null, empty, literal null or empty-array text as empty.
 */
package com.didi.sdk.business.core.home.util

/**
 * JSON空值检查：null、空串、"null" 或 "[]" 视为空
 */
fun String?.isEmptyJson(): Boolean {
    return this.isNullOrEmpty() || "null" == this || "[]" == this
}
