/*
 * Converts between hour and minute integers and "HH:mm" strings with SimpleDateFormat in the
 * default locale. Both methods return null instead of throwing, so callers must handle null.
 */
package com.sdk.address.util

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    const val FORMAT_PATTERN_HM = "HH:mm"

    /**
     * The fields are set on the current date, and Calendar is lenient by default, so out-of-range
     * input rolls over rather than failing. For example, hour 25 and minute 5 format as "01:05".
     */
    fun formatTime(hour: Int, minute: Int): String? {
        try {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            val sdf = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            return sdf.format(calendar.getTime())
        } catch (e: Throwable) {
            return null
        }
    }

    fun parseTime(time: String): IntArray? {
        if (TextUtils.isEmpty(time)) {
            return null
        }
        try {
            val sdf = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            // A successful parse returns [hour, minute], for example "09:30" gives [9, 30]. Text
            // that does not match the pattern throws, and the catch below turns that into null.
            val date: Date = sdf.parse(time) ?: return null
            val array = IntArray(2)
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            array[0] = calendar[Calendar.HOUR_OF_DAY]
            array[1] = calendar[Calendar.MINUTE]
            return array
        } catch (e: Throwable) {
            return null
        }
    }
}
