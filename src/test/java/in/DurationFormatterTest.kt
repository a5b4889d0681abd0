package `in`

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A duration shows as minutes and seconds within the hour; a negative one as zero. */
@RunWith(RobolectricTestRunner::class)
class DurationFormatterTest {
    @Test
    fun formatsMinutesAndSecondsWithinTheHour() {
        // 3725 s = 1 h 2 min 5 s; the hour is dropped.
        assertEquals("2 min 5 s", DurationFormatter.formatDuration(3725))
        // A negative duration is shown as zero.
        assertEquals("0 min 0 s", DurationFormatter.formatDuration(-5))
    }
}
