/*
 * Converts nullable string lists, string-keyed maps and IpRecord lists to JSON text and back, so
 * Room can store each in one column. Writes use a new Gson per call and turn null into an empty
 * string. Reads go through GsonUtils and turn a null column into an empty collection.
 */
package dns.cache

import androidx.room.TypeConverter
import annotations.PublicApi
import app.net3.GsonUtils
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters that store lists and maps as JSON strings.
 */
class DnsConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        @PublicApi
        fun fromStringList(list: List<String>?): String {
            return list?.let {
                Gson().toJson(list)
            } ?: ""
        }

        @TypeConverter
        @JvmStatic
        @PublicApi
        fun toStringList(json: String?): List<String> {
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime
            // despite generic erasure, so Gson knows the element type.
            val ipRecordListToken = object : TypeToken<List<String>>() {}.type
            return json?.let {
                GsonUtils.fromJsonList(it, ipRecordListToken)
            } ?: ArrayList()
        }

        @TypeConverter
        @JvmStatic
        @PublicApi
        fun fromMap(map: Map<String, Any?>?): String {
            return map?.let {
                Gson().toJson(map)
            } ?: ""
        }

        @TypeConverter
        @JvmStatic
        @PublicApi
        fun toMap(json: String?): HashMap<String, Any> {
            // A null column yields a new empty HashMap rather than null.
            return json?.let {
                GsonUtils.fromJsonMap(it)
            } ?: HashMap()
        }

        @TypeConverter
        @JvmStatic
        @PublicApi
        fun fromIpRecordList(list: List<IpRecord>?): String {
            return list?.let {
                Gson().toJson(list)
            } ?: ""
        }

        @TypeConverter
        @JvmStatic
        @PublicApi
        fun toIpRecordList(json: String?): List<IpRecord> {
            // This uses the same token technique with IpRecord as the element type, so Gson builds
            // IpRecord objects instead of generic maps.
            val ipRecordListToken = object : TypeToken<List<IpRecord>>() {}.type
            return json?.let {
                GsonUtils.fromJsonList(it, ipRecordListToken)
            } ?: ArrayList()
        }
    }
}
