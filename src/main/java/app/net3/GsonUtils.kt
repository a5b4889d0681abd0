/*
 * JSON helpers built on Gson: a shared instance, a short preview of string sets, and lenient list
 * and map parsers. The list parser gives an empty list for empty input or any exception. The map
 * parser gives an empty map on exception.
 */
package app.net3

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonUtils {

    @JvmStatic
    val gson = Gson()

    @JvmStatic
    fun Set<String>.printMost(num: Int): String {
        // With num = 2 and the set {c, a, b}, this yields top2=["a","b"] ... 共3个: the first num
        // sorted entries plus the total count. Sets no larger than num are printed whole.
        return if (size <= num) gson.toJson(this) else {
            "top$num=${
                gson.toJson(sorted().subList(0, num))
            } ... 共${size}个"
        }
    }

    @JvmStatic
    fun <T> fromJsonList(string: String?, type: Type): List<T> {
        // Null or empty input becomes null, which Gson parses to null, so the elvis below returns
        // an empty list.
        val data =
            if (TextUtils.isEmpty(string)) {
                null
            } else string
        return try {
            return Gson().fromJson<List<T>>(data, type) ?: arrayListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        }
    }

    @JvmStatic
    fun <T> fromJsonMap(string: String?): HashMap<String, T> {
        val value =
            if (TextUtils.isEmpty(string)) {
                null
            } else string

        return try {
            // T is erased here, so Gson sees an unresolved type variable and builds values in its
            // generic form (numbers as Double, for example) rather than as T.
            val type = object : TypeToken<java.util.HashMap<String, T>>() {}.type
            val tList = Gson().fromJson<HashMap<String, T>>(value, type)
            return tList
        } catch (e: Exception) {
            // Parse failures return an empty map without logging, unlike fromJsonList.
            hashMapOf<String, T>()
        }
    }

}
