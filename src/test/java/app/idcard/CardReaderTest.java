/*
 * Runs two card reads through the CardReader singleton, resetting ReaderConfig's static fields by
 * hand first so that state from other tests does not leak in. Each read reports to a listener
 * whose latch opens on success or failure, and the test waits up to 30 seconds for it. The first
 * read uses a host that cannot resolve. The second uses localhost, where no reader answers.
 */
package app.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.callback.CaptureOptions;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A read resolves the eID server, makes maxReadAttempts rounds and reports the reader's failure;
 * a host that does not resolve reports -13010 and leaves the reader free for the next read.
 */
@RunWith(RobolectricTestRunner.class)
public class CardReaderTest {

    /**
     * Counts onStart calls, keeps the last failure code, and opens the latch on either outcome.
     */
    static class Listener implements CaptureOptions {
        final CountDownLatch done = new CountDownLatch(1);
        int starts;
        int code;

        @Override
        public void onStart() {
            starts++;
        }

        @Override
        public void onSuccess(EidlinkResult result) {
            done.countDown();
        }

        @Override
        public void onFailed(int code) {
            this.code = code;
            done.countDown();
        }
    }

    @Test
    public void unresolvedHostThenAllAttemptsFail() throws Exception {
        // Clearing ipAddress makes the next read resolve the server host again.
        ReaderConfig.ipAddress = null;
        ReaderConfig.errorCode = 0;
        ReaderConfig.readInProgress = false;
        // The .invalid top-level domain never resolves, so this read ends with the resolve failure
        // code.
        ReaderConfig.serverHost = "eid-server.invalid";
        Listener first = new Listener();
        CardReader.getInstance().readCard(1, first);
        assertTrue(first.done.await(30, TimeUnit.SECONDS));
        assertEquals(-13010, first.code);
        // The failure clears readInProgress, so the second read is not refused as busy.
        assertFalse(ReaderConfig.readInProgress);

        ReaderConfig.serverHost = "localhost";
        Listener second = new Listener();
        CardReader.getInstance().readCard(1, second);
        assertTrue(second.done.await(30, TimeUnit.SECONDS));
        assertEquals(-93003, second.code);
        // One initial start plus one per attempt, e.g. 4 starts when maxReadAttempts is 3.
        assertEquals(1 + ReaderConfig.maxReadAttempts, second.starts);
        // localhost resolved, so an address is now cached.
        assertFalse(ReaderConfig.ipAddress.isEmpty());
    }
}
