package app.webutil

import org.json.JSONObject

class JsonUtil {

    companion object {
        /**
         * Copies [src] into a new object and adds [extras]; returns null if that fails.
         */
        @JvmStatic
        fun putExtras(src: JSONObject?, extras: Pair<String, Any?>) = runCatching {
            val result = JSONObject()
            src?.also {
                // The copy is shallow, so nested objects and arrays stay shared with src.
                it.keys()?.forEach { key ->
                    result.put(key, it.opt(key))
                }
            }
            // If a key already exists, extras overwrites it. put returns result, which becomes the
            // return value. A failure here, such as a NaN number, yields null.
            result.put(extras.first, extras.second)
        }.getOrNull()

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? = json?.toString()
    }
}
