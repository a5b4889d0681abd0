package app.analytics

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson by a full generic type, for lists of config entries.
 */
object JsonUtils {
    /**
     * Returns null for null json. The type must describe the whole list.
     */
    fun <T> fromJson(json: String?, type: Type): List<T>? = Gson().fromJson(json, type)
}
