/*
 * Tests four small speech helpers. StatisticsReporter logs recognition statistics only for pids in
 * the toggle's list. StringParser.parseLeadingInt reads a number from the start of an error text.
 * PipeBuffer is a fixed-size byte ring that keeps the newest data when the writer overruns the
 * reader. SpeechLogger filters lines by level. The bytes and read helpers convert between ASCII
 * text and the buffer.
 */
package app.speech.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The speech helpers: pid-gated statistics, error-text parsing, the PCM pipe and the logger. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSupportTest {

    @Test
    public void recognizeStatisticsGoOutOnlyForListedPids() {
        // pidList is comma-separated; 2700 is a prefix of both entries but must not match, while
        // 27000 is an exact entry.
        Apollo.setToggle(ApolloConfig.ASR_OMEGA_TOGGLE, true, Collections.singletonMap("pidList", "27001,27000"));
        StatisticsReporter.getInstance().reportRecognizeStatistics("2700", "s1", "f1", 1, 0, 0, "o1");
        StatisticsReporter.getInstance().reportRecognizeStatistics("27000", "s2", "f2", 1, 0, 0, "o2");
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            // Only this event's lines are counted, whatever else is logged under the same tag.
            if (item.msg.startsWith(StatisticsReporter.RECOGNIZE_STATS_EVENT)) {
                events.add(item.msg);
            }
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("sid=s2"));
    }

    @Test
    public void errorCodeIsReadOnlyFromTheStartOfTheText() {
        assertEquals(5001, StringParser.parseLeadingInt("5001#init error"));
        // -12#x gives 12, so the minus sign is not read, and ab12 gives -1 because no digit leads
        // the text.
        assertEquals(12, StringParser.parseLeadingInt("-12#x"));
        assertEquals(-1, StringParser.parseLeadingInt("ab12"));
    }

    @Test
    public void pipeKeepsTheNewestBytesOnceTheWriterLaps() {
        // Capacity 4. Writing six bytes laps the reader, so the read returns only the newest four,
        // cdef, and a second read finds nothing.
        PipeBuffer pipe = new PipeBuffer(4);
        pipe.write(bytes("abcdef"), 0, 6);
        assertEquals("cdef", read(pipe, 10));
        assertEquals("", read(pipe, 10));

        // Ten bytes into a ring of four keeps only the newest four, 6789.
        pipe.write(bytes("0123456789"), 0, 10);
        assertEquals("6789", read(pipe, 10));
    }

    @Test
    public void pipeKeepsReadingAfterTheCountersWrapAround() {
        PipeBuffer pipe = new PipeBuffer(8);
        // The three counters are set directly to Integer.MAX_VALUE - 5, so the five bytes written
        // below carry the write count up to Integer.MAX_VALUE, and each read must still return
        // just what was written.
        pipe.writeCount = pipe.readMark = pipe.readPos = Integer.MAX_VALUE - 5;
        pipe.write(bytes("abc"), 0, 3);
        assertEquals("abc", read(pipe, 8));
        pipe.write(bytes("de"), 0, 2);
        assertEquals("de", read(pipe, 8));
    }

    @Test
    public void verboseLinesOnlyAtVerboseLevel() {
        // At DEBUG level the verbose line is dropped; only the line logged after switching to
        // VERBOSE reaches the module's tag.
        SpeechLogger.setLogLevel(Log.DEBUG);
        SpeechLogger.v("hidden");
        SpeechLogger.setLogLevel(Log.VERBOSE);
        SpeechLogger.v("shown");
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag(SpeechLogger.MODULE_NAME);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).msg.endsWith("shown"));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Builds the string from only the n bytes the read reports, so an empty read gives an empty
     * string.
     */
    private static String read(PipeBuffer pipe, int max) {
        byte[] out = new byte[max];
        int n = pipe.read(out, 0, max);
        return new String(out, 0, n, StandardCharsets.US_ASCII);
    }
}
