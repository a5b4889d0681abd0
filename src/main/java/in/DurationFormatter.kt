package `in`

import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object DurationFormatter {
    // Formats a second count as minutes and seconds within the hour; negative values count as zero.
    @JvmStatic
    fun formatDuration(timeUnitSecond: Long): String {
        val durationSec = if (timeUnitSecond < 0L) 0L else timeUnitSecond
        // Hours are dropped, so 3725 seconds gives 125 % 3600... rather 3725 % 3600 = 125, shown
        // as 2 minutes 5 seconds.
        val secondPart = durationSec % 3600
        val minutes = TimeUnit.SECONDS.toMinutes(secondPart)
        val ctx = ActivityHostApi.instance().appContext
        // The template must take two integer arguments, minutes then seconds.
        val template = ctx.getString(R.string.common_txt_minute_second)
        val seconds = secondPart - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(template, minutes, seconds)
    }
}
