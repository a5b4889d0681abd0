package com.didi.sdk.tools.utils.ktx

import java.util.Locale

/**
 * x = String.format(Locale.getDefault(), "cn".string(), "no")
 * 可以捕获 str 为 null 的情况 crash
 */
fun String?.format2(vararg params: Any?): String? {
    return try {
        // A null format string becomes an empty format. A bad format or mismatched arguments
        // returns null instead of throwing.
        String.format(Locale.getDefault(), this ?: "", *params)
    } catch (e: Throwable) {
        null
    }
}

/**
 * 可以捕获 str 为 null 的情况 crash
 */
fun String?.toIntOrNull(): Int? {
    return try {
        // Non-numeric or out-of-range text returns null instead of throwing.
        this?.toInt()
    } catch (e: Throwable) {
        null
    }
}
