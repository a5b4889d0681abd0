/*
 * Checks that app start-up has already set HybridFusionLog.fusionLogger. It then swaps in a
 * list-backed logger and checks the line format.
 */
package hybrid.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app sets the hybrid log at start; lines read "[ Fusion ] tag : message". */
@RunWith(RobolectricTestRunner.class)
public class HybridFusionLogTest {
    @Test
    public void writesTaggedLines() {
        assertNotNull(HybridFusionLog.fusionLogger);
        List<String> lines = new ArrayList<>();
        HybridFusionLog.INSTANCE.setFusionLogger(lines::add);
        HybridFusionLog.logWithTag("Cache", "hit");
        HybridFusionLog.log("plain");
        assertEquals("[ Fusion ] Cache : hit", lines.get(0));
        // log without a tag uses an empty tag, leaving two spaces before the colon.
        assertEquals("[ Fusion ]  : plain", lines.get(1));
    }
}
