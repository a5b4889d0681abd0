package app.msg.api;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.foundation.tts.queue.Priority;
import com.didi.sdk.tools.utils.Schedulers;

import org.json.JSONObject;

import ip.TtsHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The program's message voice and end-off: texts and voice files are played by the program's TTS player
 * (TtsHelper), a block message ends the shift through the online-state service. No setting of the program turns
 * either off, so both are on.
 */
public final class MsgPrimaryConfig implements DelegatingConfigApi.PrimaryConfig {

    /**
     * One client for all voice fetches, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public boolean isVoiceEnabled() {
        return true;
    }

    /** The voice file is fetched on a worker and played as audio bytes. */
    @Override
    public void playVoice(String msgId, String voiceUrl, int type, String statisticsContent) {
        Schedulers.runOnWorker(() -> {
            // try-with-resources closes the response, which releases the connection even when
            // playing throws.
            try (Response response = CLIENT.newCall(new Request.Builder().url(voiceUrl).build()).execute()) {
                // A non-success reply is dropped without a log.
                if (response.isSuccessful()) {
                    TtsHelper.playWithPriority(response.body().bytes(), Priority.PUSH_MSG);
                }
            } catch (Exception e) {
                // Any failure, a malformed URL included, is only logged, and the message stays
                // silent.
                Logger2.getInstance().warn("MsgPrimaryConfig", "voice of " + msgId + " not loaded: " + e);
            }
        });
    }

    @Override
    public void speak(String text, int type, String msgId, String statisticsContent) {
        TtsHelper.playWithPriority(text, Priority.PUSH_MSG);
    }

    @Override
    public boolean isEndOffEnabled() {
        return true;
    }

    @Override
    public void endOff(JSONObject extend) {
        // Every block message goes offline the same way, whatever extend holds.
        OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.forceOffline());
    }
}
