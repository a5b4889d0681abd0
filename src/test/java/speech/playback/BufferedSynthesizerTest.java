/*
 * Streams audio through the buffered synthesizer. Chunks pushed with onChunkReceived are reported
 * through the callback and pulled with hasNext and next, and the handler receives requests for
 * more data. The first test swaps in a handler that records message codes instead of delivering
 * them. The second lets the callback drain the queue from inside the report that follows the last
 * chunk.
 */
package speech.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.BaseSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Received chunks are reported and read back in order; a dry buffer asks for more, and the queue ends after the last chunk. */
@RunWith(RobolectricTestRunner.class)
public class BufferedSynthesizerTest {

    @Test
    public void chunksAreReportedAndReadInOrder() {
        List<String> events = new ArrayList<>();
        BufferedSynthesizer synthesizer = new BufferedSynthesizer(RuntimeEnvironment.getApplication(), new SynthesizerConfig());
        synthesizer.setCallback(new SynthesisCallback() {
            @Override public void onProgress(BaseSynthesizer s, int progress) { events.add("progress:" + progress); }
            @Override public void onError(BaseSynthesizer s, int error, String description) { events.add("error:" + error); }
            @Override public void onAudioData(BaseSynthesizer s, byte[] audioData, boolean bLast) { events.add("audio:" + audioData.length + ":" + bLast); }
        });
        List<Integer> requests = new ArrayList<>();
        // Overriding sendMessageAtTime catches messages passed through the usual send and post
        // calls and returns true without queuing them, so requests are only counted.
        synthesizer.setHandler(new Handler(Looper.getMainLooper()) {
            @Override public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                requests.add(msg.what);
                return true;
            }
        });
        synthesizer.speak("turn left");
        // This chunk is not the last one, so it is reported as "progress:50" followed by
        // "audio:4:false".
        AudioChunk first = chunk(1, 50, 4);
        synthesizer.onChunkReceived(first);
        assertTrue(synthesizer.hasNext());
        assertSame(first, synthesizer.next());
        // Taking the only queued chunk leaves the buffer empty, and exactly one request with
        // message code 1 is sent.
        assertEquals(List.of(1), requests);

        // The chunk with the negative seqId is reported as the last one: progress 100, then an
        // error report with code 0, then audio with the last flag set to true.
        AudioChunk last = chunk(-2, 100, 2);
        synthesizer.onChunkReceived(last);
        assertSame(last, synthesizer.next());
        // Once the last chunk has been read, the queue reports no further items.
        assertFalse(synthesizer.hasNext());
        assertEquals(List.of("progress:50", "audio:4:false", "progress:100", "error:0", "audio:2:true"), events);
    }

    @Test
    public void finalChunkIsReadableWhenTheEndIsSignalled() {
        List<AudioChunk> read = new ArrayList<>();
        BufferedSynthesizer synthesizer = new BufferedSynthesizer(RuntimeEnvironment.getApplication(), new SynthesizerConfig());
        synthesizer.setCallback(new SynthesisCallback() {
            @Override public void onProgress(BaseSynthesizer s, int progress) { }
            @Override public void onError(BaseSynthesizer s, int error, String description) {
                while (s.hasNext()) read.add(s.next());
            }
            @Override public void onAudioData(BaseSynthesizer s, byte[] audioData, boolean bLast) { }
        });
        // A plain main-looper handler is enough here, since its requests are not checked.
        synthesizer.setHandler(new Handler(Looper.getMainLooper()));
        synthesizer.speak("turn left");
        synthesizer.onChunkReceived(chunk(1, 50, 4));
        synthesizer.next();
        AudioChunk last = chunk(-2, 100, 2);
        synthesizer.onChunkReceived(last);
        assertEquals(List.of(last), read);
    }

    private static AudioChunk chunk(int seqId, int progress, int size) {
        AudioChunk chunk = new AudioChunk();
        chunk.seqId = seqId;
        chunk.progress = progress;
        chunk.audioData = new byte[size];
        return chunk;
    }
}
