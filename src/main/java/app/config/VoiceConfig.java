package app.config;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * The voice assistant's settings from the toggle service.
 */
public final class VoiceConfig {
    private VoiceConfig() {}

    /** Whether speech requests go out under the alternate product id. */
    public static boolean useAlternatePid() {
        // Off when the toggle service has no value for this name.
        return Apollo.getToggle("hh_voice_assistant_alternate_pid", false).allow();
    }
}
