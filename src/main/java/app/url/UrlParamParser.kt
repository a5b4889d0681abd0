package app.url

import android.text.TextUtils
import java.net.URLDecoder

/**
 * Keys go to slot 0 and values to slot 1, each wrapped in and joined by "&": "a?x=1&y=2" gives
 * "&x&y&" and "&1&2&".
 */
fun splitUrlParams(url: String): Array<String> {
    val result = arrayOf("", "")

    // Only an empty url gives two empty strings; a url without a query gives "&" in each slot.
    if (TextUtils.isEmpty(url)) {
        return result
    }
    val headerSb = StringBuilder("&")
    val endingSb = StringBuilder("&")
    val sepIndex: Int = url.indexOf("?")
    if (sepIndex >= 0 && url.length > sepIndex + 1) {
        val paramsStr: String = url.substring(sepIndex + 1)
        val items: Array<String> = paramsStr.split("&".toRegex()).toTypedArray()
        for (item in items) {
            val valIndex = item.indexOf("=")
            // Items with no "=" or an empty value are skipped whole.
            if (valIndex >= 0 && item.length > valIndex + 1) {
                // A key and its value go in together or not at all, so the two slots stay in step.
                try {
                    val key: String = item.substring(0, valIndex)
                    val keyDecode = URLDecoder.decode(key, "UTF-8")
                    val value: String = item.substring(valIndex + 1)
                    val valueDecode = URLDecoder.decode(value, "UTF-8")
                    if (!TextUtils.isEmpty(keyDecode) && !TextUtils.isEmpty(valueDecode)) {
                        headerSb.append(keyDecode)
                        headerSb.append("&")
                        endingSb.append(valueDecode)
                        endingSb.append("&")
                    }
                } catch (t: Throwable) {
                    // a pair whose key or value cannot be decoded is skipped
                }
            }
        }
    }
    result[0] = headerSb.toString()
    result[1] = endingSb.toString()
    return result
}
