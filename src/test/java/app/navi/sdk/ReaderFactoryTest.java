/*
 * Creates an ID card reader through ReaderFactory and checks that the init hook runs during
 * creation. It then reads twice by handing the reader an NFC tech-discovered intent, with the JNI
 * reader set to answer 1 and then -1. Results arrive through the CaptureOptions callback, whose
 * latch is released by both success and failure. ReaderConfig holds static read state, so the test
 * resets its error code and in-progress flag first and waits for any running read before starting
 * the next.
 */
package app.navi.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NfcAdapter;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.bean.EidlinkResult;
import com.eidlink.jni.EIDReadCardJNI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback.CaptureOptions;
import app.idcard.ReaderConfig;

/** A reader made by ReaderFactory reads through the eID reader: a card read hands its result on, no card fails. */
@RunWith(RobolectricTestRunner.class)
public class ReaderFactoryTest {

    static class Callback implements CaptureOptions {
        final CountDownLatch done = new CountDownLatch(1);
        EidlinkResult result;
        int code;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(EidlinkResult result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onFailed(int code) {
            this.code = code;
            done.countDown();
        }
    }

    @After
    public void tearDown() {
        // Restores the JNI answer to -1 so the shared instance does not carry a card into other
        // tests.
        EIDReadCardJNI.getInstance().setAnswer(-1);
    }

    private static Callback read(IdCardReader reader) throws Exception {
        // Polls every 10 ms, for up to 30 s, until the previous read has cleared readInProgress,
        // so a new read does not start while one is still running.
        long deadline = System.currentTimeMillis() + 30000;
        while (ReaderConfig.readInProgress && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        Callback callback = new Callback();
        reader.handleIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED), callback);
        // The read answers through the callback, so the test blocks until success or failure
        // counts the latch down.
        assertTrue(callback.done.await(30, TimeUnit.SECONDS));
        return callback;
    }

    @Test
    public void cardReadHandsResultOnAndNoCardFails() throws Exception {
        ReaderConfig.errorCode = 0;
        ReaderConfig.readInProgress = false;
        final boolean[] initialized = new boolean[1];
        // The second argument is the init hook. The one-element array lets the lambda set a flag
        // that the test reads after createReader returns.
        IdCardReader reader = ReaderFactory.createReader(new EidlinkInitParams("key", "localhost"), () -> initialized[0] = true);
        assertTrue(initialized[0]);
        reader.initialize(RuntimeEnvironment.getApplication(), 0);

        EIDReadCardJNI.getInstance().setAnswer(1);
        Callback read = read(reader);
        // The result text read from the success result equals ReaderConfig.requestId.
        assertEquals(ReaderConfig.requestId, reader.getResultText(read.result));

        EIDReadCardJNI.getInstance().setAnswer(-1);
        Callback noCard = read(reader);
        assertEquals(null, noCard.result);
        // With answer -1 there is no result, and onFailed receives -93003.
        assertEquals(-93003, noCard.code);
        reader.release();
    }
}
