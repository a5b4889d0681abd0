package ttsprovider;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.peltelin.driver.app.HHDriverApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.tts.TtsDoneCallback;
import nav.model.VoiceItem;

/**
 * Holds the navigation voice provider. Until one is set, the first look-up makes one that speaks
 * through Android's TextToSpeech.
 */
public class TtsBroadcastHub {

    private static final TtsBroadcastHub INSTANCE = new TtsBroadcastHub();

    private TtsBroadcastProvider provider;

    public static TtsBroadcastHub getInstance() {
        return INSTANCE;
    }

    /**
     * A provider set here replaces any system provider built earlier.
     */
    public synchronized void setProvider(TtsBroadcastProvider provider) {
        this.provider = provider;
    }

    public synchronized TtsBroadcastProvider getProvider() {
        // Before the application exists, no provider is built and null is returned.
        if (provider == null && HHDriverApplication.getInstance() != null) {
            provider = new SystemTtsProvider(HHDriverApplication.getInstance());
        }
        return provider;
    }

    /** Android's TextToSpeech: speak queues, broadcast interrupts; each callback runs when its text is done. */
    static class SystemTtsProvider extends UtteranceProgressListener implements TtsBroadcastProvider {
        final TextToSpeech tts;
        final Map<String, TtsDoneCallback> callbacks = new ConcurrentHashMap<>();
        final AtomicInteger ids = new AtomicInteger();

        SystemTtsProvider(Context context) {
            // The init result is ignored. Speaking before the engine is ready fails, and that
            // failure reports done through say().
            tts = new TextToSpeech(context, status -> { });
            tts.setOnUtteranceProgressListener(this);
        }

        @Override
        public void speak(VoiceItem msg, TtsDoneCallback callback) {
            say(msg, callback, TextToSpeech.QUEUE_ADD);
        }

        @Override
        public void broadcast(VoiceItem msg, TtsDoneCallback callback) {
            say(msg, callback, TextToSpeech.QUEUE_FLUSH);
        }

        private void say(VoiceItem msg, TtsDoneCallback callback, int queueMode) {
            // Messages without an event id get "tts1", "tts2" and so on. Two messages with the
            // same event id share one slot, and the later callback replaces the earlier.
            String id = msg.eventId != null ? msg.eventId : "tts" + ids.incrementAndGet();
            if (callback != null) {
                callbacks.put(id, callback);
            }
            // If the text cannot be queued, the callback runs at once so the caller is not left
            // waiting.
            if (tts.speak(msg.text, queueMode, null, id) != TextToSpeech.SUCCESS) {
                onDone(id);
            }
        }

        @Override
        public void removeNavHighPriority() {
            // Stopping makes the engine report each dropped utterance through onStop, so their
            // callbacks still run.
            tts.stop();
        }

        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            onDone(utteranceId);
        }

        @Override
        public void onDone(String utteranceId) {
            // Removing the callback makes it run at most once, even if both a stop and a done
            // arrive.
            TtsDoneCallback callback = callbacks.remove(utteranceId);
            if (callback != null) {
                callback.onDone();
            }
        }

        @Override
        public void onError(String utteranceId) {
            onDone(utteranceId);
        }
    }
}
