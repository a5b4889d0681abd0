package com.didi.sdk.business.config

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * The config object the business server sent, read by key. A missing entry, or one of another
 * type than asked for, gives null or the default.
 */
class BizServerConfigCache(private val config: JsonObject) {

    fun getString(key: String): String? {
        // A number or boolean under the key gives null, not its text.
        return primitive(key)?.takeIf { it.asJsonPrimitive.isString }?.asString
    }

    fun getJsonObject(key: String): JsonObject? {
        return config.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
    }

    fun getLong(key: String, def: Long): Long {
        // A fractional number is cut short, not rounded: 2.9 gives 2.
        return primitive(key)?.takeIf { it.asJsonPrimitive.isNumber }?.asLong ?: def
    }

    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int {
        return primitive(key)?.takeIf { it.asJsonPrimitive.isNumber }?.asInt ?: def
    }

    fun <T> getList(key: String, type: Type): MutableList<T>? {
        val element = config.get(key)?.takeIf { it.isJsonArray } ?: return null
        return try {
            // A fresh Gson on every call; an array whose elements do not fit the type gives null
            // instead of throwing.
            Gson().fromJson<MutableList<T>>(element, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * JSON null is not a primitive, so it reads as a missing entry.
     */
    private fun primitive(key: String): JsonElement? = config.get(key)?.takeIf { it.isJsonPrimitive }
}
