package app.msg.api;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The message module's configuration that the host hands in: how a message is spoken and whether a
 * block message may take the driver offline. Until the host sets one there is none.
 */
public final class DelegatingConfigApi {

    private static final DelegatingConfigApi INSTANCE = new DelegatingConfigApi();

    /**
     * Volatile, so readers on other threads see the latest config.
     */
    private volatile PrimaryConfig primaryConfig;

    /**
     * Starts empty, so getPages never returns null before setPages.
     */
    private volatile List<PagerInfo.TabData> pages = new ArrayList<>();

    private DelegatingConfigApi() {
    }

    public static DelegatingConfigApi getInstance() {
        return INSTANCE;
    }

    @Nullable
    public PrimaryConfig getPrimaryConfig() {
        return primaryConfig;
    }

    /**
     * Null removes the config again.
     */
    public void setPrimaryConfig(@Nullable PrimaryConfig config) {
        primaryConfig = config;
    }

    /** The message-box tabs last received, shown when a reply carries none. */
    public List<PagerInfo.TabData> getPages() {
        // The stored list itself is returned; changes to it alter what is shown next.
        return pages;
    }

    public void setPages(List<PagerInfo.TabData> pages) {
        // A copy, so later edits to the caller's list do not reach the stored tabs; null throws
        // NullPointerException.
        this.pages = new ArrayList<>(pages);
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
