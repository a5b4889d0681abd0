package ttsprovider;

import app.tts.TtsDoneCallback;
import nav.model.VoiceItem;

/**
 * Speaks navigation voice: speak queues a message and may report its end; broadcast plays it at
 * once; removeNavHighPriority drops what is queued.
 */
public interface TtsBroadcastProvider {

    /**
     * The callback may be null when the caller does not need to know the end.
     */
    void speak(VoiceItem msg, TtsDoneCallback callback);

    void broadcast(VoiceItem msg, TtsDoneCallback callback);

    void removeNavHighPriority();
}
