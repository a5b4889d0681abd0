package speech.playback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.BaseSynthesizer;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Receives chunks from the engine, reports them to the callback, and records each sequence id in
 * chunks; a negative id marks the final chunk.
 */
public class BufferedSynthesizer extends BaseSynthesizer {

    public int maxSequence;

    public Handler handler;
    public synthesis.SynthesisEngine engine;
    public String text;

    public BufferedSynthesizer(Context context, SynthesizerConfig parameters) {
        super(context, parameters);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void resetState() {
        maxSequence = 0;
        super.resetState();
    }

    @Override
    public void speakText(String text, String id) {
        speak(text);
    }

    @Override
    public void cancel() {

        if (engine != null) {
            engine.stop();
        }
    }

    @Override
    public boolean hasNext() {
        // False only once the final chunk has arrived and readIndex sits just below the lowest free
        // id, i.e. every contiguous chunk has been read.
        return !(allLoaded && readIndex == findFreeSequence(null) - 1);
    }

    @Override
    public AudioChunk next() {
        synchronized (chunks) {
            if (isNextBuffered()) {
                // Pre-increments readIndex so it always names the last chunk handed out.
                AudioChunk next = chunks
                        .get(++readIndex);

                // Send message to proceed.
                if (!isNextBuffered() && !allLoaded) {
                    // The buffer has run dry while more data is still expected, so the handler is
                    // asked for more.
                    handler.sendEmptyMessage(1);
                }

                return next;
            }
        }

        return null;
    }

    public final void trackSequence(AudioChunk chunk) {
        if (chunk.seqId < 0) {
            // A negative id carries the final sequence number, e.g. -7 means seven chunks in all.
            maxSequence = -chunk.seqId;
        } else if (chunk.seqId > maxSequence) {
            maxSequence = chunk.seqId;
        }
    }

    public final void deliverChunk(AudioChunk chunk) {
        synchronized (chunks) {
            // The absolute id is stored, so the final chunk takes its positive slot; a null value
            // still marks that id as taken.
            chunks.put(Math.abs(chunk.seqId),
                    keepChunks ? chunk : null);
            if (chunk.seqId < 0) {
                allLoaded = true;
            }
        }

        if (chunk.seqId < 0) {
            // Error code 0 with an empty description signals the end of data, not a failure.
            callback.onError(this, 0, "");
        }

        callback.onAudioData(this, chunk.audioData,
                chunk.seqId < 0);

        // Keep fetching while chunks are not kept and more data is expected.
        if (!keepChunks && !allLoaded) {
            handler.sendEmptyMessage(1);
        }
    }

    @SuppressLint("NewApi")
    public void onChunkReceived(AudioChunk chunk) {
        SpeechLogger.logI("get audio data length: " + chunk.audioData.length);

        int progress = chunk.progress;

        SpeechLogger.logV("new_progress_callback: " + progress);
        callback.onProgress(this, progress);

        // Runs before deliverChunk so maxSequence is updated before the chunk is stored.
        trackSequence(chunk);
        deliverChunk(chunk);
    }

    /**
     * Finds the minimum free sequence id in ascending order.
     *
     * @param exclude
     *            Sequence IDs to treat as already taken.
     * @return The lowest unused sequence id, starting at 1.
     */
    public int findFreeSequence(Set<Integer> exclude) {
        SortedSet<Integer> allSeq = new TreeSet<Integer>();

        if (exclude != null) {
            allSeq.addAll(exclude);
        }

        synchronized (chunks) {
            for (int i = 0; i < chunks.size(); ++i) {
                allSeq.add(chunks.keyAt(i));
            }
        }

        // Example: with ids {1,2,4} this returns 3; with none it returns 1.
        int base = 1;
        for (int seq : allSeq) {
            if (base != seq) {
                return base;
            }

            ++base;
        }

        return base;
    }

    /**
     * Speaking a new text.
     */
    public void speak(String text) {
        // Clears maxSequence and base state before the engine is reused.
        resetState();

        ensureEngine();

        engine.setText(text);
        engine.start();
    }

    public final void ensureEngine() {
        if (engine == null) {
            engine = new synthesis.SynthesisEngine(context,
                    config, this, callback);
        } else {
            engine.reset();
        }
    }
}
