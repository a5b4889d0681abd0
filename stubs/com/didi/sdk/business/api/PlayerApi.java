// Stand-in for the host SDK's audio player types.
package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The playback priority marker and the playback listener. */
public final class PlayerApi {
    private PlayerApi() {
    }

    /** Marks an int that is a playback priority. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
    }

    /** Told about one playback: its start, then its end (done or error), by task id. */
    public interface Listener extends com.didi.sdk.foundation.tts.engine.TtsPlayer.Listener {
    }
}
