/*
 * Compares JSON strings for equality, first by exact text and then by parsing with Gson and
 * comparing the element trees. jsonEquals is the plain check, and compareAsync runs it on the IO
 * dispatcher. compareJsonObjects parses both sides as objects and strips object-valued log_data
 * from each entry of quick_links before comparing. Parse failures are logged and count as not
 * equal.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.Logger2
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 快速JSON字符串比较器
 */
object FastJsonComparator {

    /**
     * One shared Gson parser is used by every comparison.
     */
    private val gson = Gson()

    /**
     * 快速JSON字符串对比
     * 优先使用字符串对比，其次使用结构化对比
     */
    fun jsonEquals(json1: String?, json2: String?): Boolean {
        if (json1 == json2) return true
        if (json1 == null || json2 == null) return false
        // Strings of different length are never parsed, so the same JSON with different whitespace
        // counts as unequal.
        if (json1.length != json2.length) return false
        if (json1 == json2) return true

        // 如果字符串不同，尝试结构化对比
        try {
            val obj1: JsonElement = gson.fromJson(json1, JsonElement::class.java)
            val obj2: JsonElement = gson.fromJson(json2, JsonElement::class.java)
            // Gson element equality compares members by key, so {"a":1,"b":2} and {"b":2,"a":1}
            // (same length) count as equal.
            return obj1 == obj2
        } catch (e: Exception) {
            Logger2.getInstance().e("FastJsonComparator", "json字符串对比失败")
            return false
        }
    }

    /**
     * 异步JSON对比
     */
    suspend fun compareAsync(json1: String?, json2: String?): Boolean {
        return withContext(Dispatchers.IO) {
            jsonEquals(json1, json2)
        }
    }

    /**
     * 移除log_data字段的JSON对象对比
     */
    fun compareJsonObjects(json1: String?, json2: String?): Boolean {
        if (json1 == json2) return true
        if (json1 == null || json2 == null) return false

        try {
            val obj1 = gson.fromJson(json1, JsonObject::class.java)
            val obj2 = gson.fromJson(json2, JsonObject::class.java)

            // 移除log_data字段进行对比
            removeLogData(obj1)
            // Removal changes only the freshly parsed trees, never the input strings.
            removeLogData(obj2)

            return obj1 == obj2
        } catch (e: Exception) {
            Logger2.getInstance().e("FastJsonComparator", "json对比失败: ${e.message}")
            return false
        }
    }

    /**
     * 从JSON对象中移除log_data字段
     */
    private fun removeLogData(jsonObj: JsonObject) {
        try {
            // 移除quick_links中的log_data
            val quickLinks = jsonObj.getAsJsonArray("quick_links")
            // If quick_links is present but not an array, the cast throws and the catch below
            // leaves the object unchanged.
            if (quickLinks != null) {
                for (element in quickLinks) {
                    if (element.isJsonObject) {
                        val obj = element.asJsonObject
                        val logData = obj.get("log_data")
                        // A log_data that is a string or number is kept and still takes part in
                        // the comparison.
                        if (logData != null && logData.isJsonObject) {
                            obj.remove("log_data")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.getInstance().e("FastJsonComparator", "json字符串对比失败")
        }
    }
}
