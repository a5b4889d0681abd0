package app.tts;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.MapRouterLog;
import app.log.NaviApolloConfig;

import com.didi.map.sdk.assistant.business.VoiceManager;

import ttsprovider.TtsBroadcastHub;
import ttsprovider.TtsBroadcastProvider;

import nav.model.NavVoiceMessage;

public class TtsBroadcaster {
    public static final String TAG = "TtsPlayer";
    public static final String NAV_PREFIX = "#";

    /**
     * Drops the message when the voice assistant is active and enabled, so the two never talk over
     * each other.
     */
    public static void broadcast(@NonNull NavVoiceMessage msg) {
        if (VoiceManager.getInstance().isActive()
                && NaviApolloConfig.isAssistantEnabled()) {
            MapRouterLog.i(TAG, "onVoiceBroadcast:Shield:" + msg);
            return;
        }

        // A leading '#' routes the text to the navigation voice broadcast
        if (!TextUtils.isEmpty(msg.text) && msg.text.startsWith(NAV_PREFIX)) {
            // Strips the one-character prefix, so "#abc" sets the event id "abc".
            msg.setEventId(msg.text.substring(1));
            MapRouterLog.i(TAG, "onVoiceBroadcast-to-onNaviVoiceBroadcast:" + msg.text);
            // Prefixed messages go through speak, which queues them like navigation voice; the
            // rest use broadcast.
            TtsBroadcastHub.getInstance().getProvider().speak(msg, null);
        } else {
            TtsBroadcastHub.getInstance().getProvider().broadcast(msg, null);
        }
    }

    public static void removeNavHighPriority() {
        TtsBroadcastProvider provider = TtsBroadcastHub.getInstance().getProvider();

        // Only this method checks for a missing provider; speak and broadcast would throw instead.
        if (provider == null) {
            MapRouterLog.e(TAG, "removeNavHighPriorityTts error for navTtsBroadcastProvider is null");
        } else {
            MapRouterLog.i(TAG, "removeNavHighPriorityTts");
            provider.removeNavHighPriority();
        }
    }

    /**
     * The callback may be null; it is passed unchanged to the provider.
     */
    public static void speak(@NonNull NavVoiceMessage msg, TtsDoneCallback ttsDoneCallback) {
        TtsBroadcastProvider provider = TtsBroadcastHub.getInstance().getProvider();

        provider.speak(msg, ttsDoneCallback);
    }

    public static void speakText(String text, TtsDoneCallback ttsDoneCallback) {

        NavVoiceMessage msg = new NavVoiceMessage(text);
        speak(msg, ttsDoneCallback);
    }

    public static void broadcastText(String text) {
        NavVoiceMessage msg = new NavVoiceMessage(text);
        broadcast(msg);
    }
}
