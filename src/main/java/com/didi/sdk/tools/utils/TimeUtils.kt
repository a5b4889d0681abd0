/*
 * Companion-object helpers for converting and formatting epoch-millisecond times. They format
 * durations and timestamps, read the current time in milliseconds or seconds, split a timestamp
 * into calendar fields, compare calendar days at a fixed +08:00 offset, and report the device's
 * zone offset. formatNow passes the result of currentMillis into formatTime. No state is shared
 * between calls, since each call builds its own Calendar or SimpleDateFormat.
 */
package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import time.Clock

class TimeUtils {

    companion object DateFormatter {
        // Below this value the current time is taken to be in seconds, above it in milliseconds
        private const val TIME_THRESHOLD = 1e11

        /**
         * "yyyy-MM-dd"
         */
        const val YMD = "yyyy-MM-dd"

        /**
         * "yyyy年MM月dd日"
         */
        const val YYMD = "yyyy年MM月dd日"

        /**
         * "yyyy-MM-dd HH:mm:ss.SSS"
         */
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        /**
         * "HH:mm"
         */
        const val HM = "HH:mm"

        /**
         * "MM-dd HH:mm:ss"
         */
        const val MD_HMS = "MM-dd HH:mm:ss"

        /**
         * "MM/dd HH:mm"
         */
        const val MD_HM = "MM/dd HH:mm"

        /**
         * "MM月dd日 HH:mm"
         */
        const val MDHM = "MM月dd日 HH:mm"

        /**
         * "mm分ss秒"
         */
        const val MS = "mm分ss秒"

        /**
         * "MM月dd日"
         */
        const val MD = "MM月dd日"

        /**
         * "MM-dd HH:mm"
         */
        const val MD_OR_HM = "MM-dd HH:mm"

        /**
         * Milliseconds per second, used to scale both ways around TIME_THRESHOLD.
         */
        private const val MILLISECOND_SPEC = 1000

        /**
         * @param ms : millisecond
         * @return : mm:ss
         */
        @JvmStatic
        fun formatMinutesSeconds(ms: Long): String {
            // Whole hours are dropped. For example, 3,725,000 ms gives 3725 s, minutes 62 % 60 = 2
            // and seconds 5, so the result is "02:05".
            val second = ms / MILLISECOND_SPEC
            val minutes = second / 60 % 60
            val seconds = second % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * 获取当前时间，应该是毫秒，单位是秒的时候*1000返回毫秒
         */
        @JvmStatic
        fun currentMillis(): Long {
            // The Long is compared against a Double threshold of 1e11. A reading below it is taken
            // as seconds and scaled, so 1,700,000,000 becomes 1,700,000,000,000.
            return System.currentTimeMillis().let {
                if (it < TIME_THRESHOLD) {
                    it * MILLISECOND_SPEC
                } else {
                    it
                }
            }
        }

        /**
         * The device's time-zone offset from UTC at the current time, in minutes, daylight saving
         * included, as text.
         */
        @JvmStatic
        fun getNowText(): String? {
            // getOffset returns milliseconds for the instant from Clock.now(). Dividing by 60000
            // turns 28,800,000 into "480".
            return (TimeZone.getDefault().getOffset(Clock.now()) / 60000).toString()
        }

        @JvmStatic
        fun splitDateParts(ms: Long): IntArray? {
            // The slots hold day of month, hour of day (0–23) and minute, read in the device's
            // default time zone.
            val result = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = ms
            result[0] = calendar.get(Calendar.DAY_OF_MONTH)
            result[1] = calendar.get(Calendar.HOUR_OF_DAY)
            result[2] = calendar.get(Calendar.MINUTE)
            return result
        }

        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendar1 = Calendar.getInstance()
            // Both calendars use a fixed +08:00 offset rather than the device zone. So 15:59 and
            // 16:00 UTC on the same UTC date count as different days here.
            calendar1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar1.timeInMillis = millisec1
            val calendar2 = Calendar.getInstance()
            calendar2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar2.timeInMillis = millisec2
            return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
        }

        @JvmStatic
        fun formatNow(pattern: String?): String? {
            return formatTime(currentMillis(), pattern)
        }

        @JvmStatic
        fun formatTime(ms: Long, pattern: String?): String? {
            // An empty pattern gives "" instead of reaching SimpleDateFormat, which would throw
            // IllegalArgumentException on a malformed pattern. A new formatter is built per call
            // with the default locale and zone.
            return if (TextUtil.isEmpty(pattern)) {
                ""
            } else SimpleDateFormat(pattern).format(Date(ms))
        }

        @JvmStatic
        fun currentSeconds(): Long {
            // Integer division truncates, so 1,700,000,123,456 ms becomes 1,700,000,123 s.
            return System.currentTimeMillis().let {
                if (it > TIME_THRESHOLD) {
                    it / MILLISECOND_SPEC
                } else {
                    it
                }
            }
        }
    }
}
