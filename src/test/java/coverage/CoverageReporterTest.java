/*
 * Reports the same two class names twice through CoverageReporter, using one MMKV store. From the
 * Omega-tagged log it checks that the second call logs nothing new. It also checks that the last
 * logged message carries the names gzip-compressed and Base64-encoded.
 */
package coverage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/** Newly loaded classes are sent compressed and Base64-encoded, and remembered so they are not sent twice. */
@RunWith(RobolectricTestRunner.class)
public class CoverageReporterTest {

    @Test
    public void newClassesAreSentOnce() throws Exception {
        // MMKV must be initialised with the application before a store is opened.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV mmkv = MMKV.mmkvWithID("coverage_test");
        CoverageReporter.INSTANCE.reportNewClasses(List.of("a.A", "b.B"), mmkv);
        // The log count after the first call; the second call must leave it unchanged.
        int sent = ShadowLog.getLogsForTag("Omega").size();
        CoverageReporter.INSTANCE.reportNewClasses(List.of("a.A", "b.B"), mmkv);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        assertEquals(sent, logs.size());
        Matcher data = Pattern.compile("ability_coverage_class_info=([A-Za-z0-9+/=]+)").matcher(logs.get(sent - 1).msg);
        assertTrue(logs.get(sent - 1).msg, data.find());
        // Undoes the encoding in order: Base64 without line wraps, then gunzip, then UTF-8 text
        // split on newlines into the set of names.
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(data.group(1), Base64.NO_WRAP)))) {
            Set<String> names = new HashSet<>(Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")));
            assertEquals(Set.of("a.A", "b.B"), names);
        }
    }
}
