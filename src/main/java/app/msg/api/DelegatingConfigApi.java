package app.msg.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The message module's configuration that the host hands in: how a message is spoken and whether a
 * block message may take the driver offline. Until the host sets one there is none.
 */
public final class DelegatingConfigApi {

    private static final DelegatingConfigApi INSTANCE = new DelegatingConfigApi();

    private volatile PrimaryConfig primaryConfig;

    private DelegatingConfigApi() {
    }

    public static DelegatingConfigApi getInstance() {
        return INSTANCE;
    }

    @Nullable
    public PrimaryConfig getPrimaryConfig() {
        return primaryConfig;
    }

    public void setPrimaryConfig(@Nullable PrimaryConfig config) {
        primaryConfig = config;
    }

    /** The host's message voice and end-off settings. */
    public interface PrimaryConfig {
        boolean isVoiceEnabled();

        /** Plays the message's voice file; type is the message's display type. */
        void playVoice(String msgId, String voiceUrl, int type, String statisticsContent);

        /** Speaks the message's text; type is the message's display type. */
        void speak(String text, int type, String msgId, String statisticsContent);

        boolean isEndOffEnabled();

        /** Takes the driver offline for a block message; extend is the message's extend value. */
        void endOff(JSONObject extend);
    }
}
