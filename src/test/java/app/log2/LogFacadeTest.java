/*
 * The first test logs a formatted info line through LogFacade and a plain line through its
 * "camera" logger. It then checks the latest shadow log item under each tag for text and level.
 * The second test redirects System.out, logs debug and info through the sync logger, restores the
 * stream, and expects only the info line.
 */
package app.log2;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import app.logger.LoggerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/** The logger facades print once the application has started: LogFacade through the installed printer, the sync logger to the console. */
@RunWith(RobolectricTestRunner.class)
public class LogFacadeTest {

    @Test
    public void facadeLinesReachTheHostLogAtTheirOwnLevel() {
        // "%d" is filled with 3, which gives "route 3 ready".
        LogFacade.info("route %d ready", 3);
        LogFacade.getTaggedLogger("camera").logMessage("moved");

        List<ShadowLog.LogItem> facade = ShadowLog.getLogsForTag(LogFacade.TAG);
        // The last item is taken because earlier output may share the tag. The message keeps an
        // "I/" prefix while its type is also INFO.
        assertEquals("I/route 3 ready", facade.get(facade.size() - 1).msg);
        assertEquals(Log.INFO, facade.get(facade.size() - 1).type);
        List<ShadowLog.LogItem> camera = ShadowLog.getLogsForTag("camera");
        assertEquals("moved", camera.get(camera.size() - 1).msg);
    }

    @Test
    public void theSyncLoggerPrintsInfoButNotDebugAtTheNormalLevel() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            LoggerHolder.getLogger().debug("hidden");
            LoggerHolder.getLogger().info("shown");
        } finally {
            // Restored in finally so a failure here cannot leave the console redirected for other
            // tests.
            System.setOut(out);
        }
        // trim drops the trailing newline. An exact match also proves the debug line printed
        // nothing.
        assertEquals("[INFO] shown", printed.toString().trim());
    }
}
