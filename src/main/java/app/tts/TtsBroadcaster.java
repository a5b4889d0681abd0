/*
 * Routes voice items to the provider held by TtsBroadcastHub, which is fetched on every call. When
 * no provider is registered, the call is logged and does nothing. broadcast drops items while
 * VoiceManager is active and the shield toggle is on. It sends '#'-prefixed text to speak with the
 * rest of the text as the event id, and all other text to broadcast. The text helpers wrap a
 * string in a VoiceItem and delegate.
 */
package app.tts;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.MapRouterLog;
import app.log.ApolloControl;

import com.didi.map.sdk.assistant.business.VoiceManager;

import ttsprovider.TtsBroadcastHub;
import ttsprovider.TtsBroadcastProvider;

import nav.model.VoiceItem;

public class TtsBroadcaster {
    public static final String TAG = "TtsPlayer";
    public static final String NAV_PREFIX = "#";

    public static void broadcast(@NonNull VoiceItem msg) {
        // Both conditions must hold; an active VoiceManager alone does not block the item.
        if (VoiceManager.getInstance().isActive()
                && ApolloControl.isAssistantShieldEnabled()) {
            MapRouterLog.i(TAG, "onVoiceBroadcast:Shield:" + msg);
            return;
        }

        TtsBroadcastProvider provider = TtsBroadcastHub.getInstance().getProvider();
        if (provider == null) {
            MapRouterLog.e(TAG, "onVoiceBroadcast error for navTtsBroadcastProvider is null");
            return;
        }
        // A leading '#' routes the text to the navigation voice broadcast
        if (!TextUtils.isEmpty(msg.text) && msg.text.startsWith(NAV_PREFIX)) {
            // For example, "#left" gives event id "left". The text field itself keeps the '#'.
            msg.setEventId(msg.text.substring(1));
            MapRouterLog.i(TAG, "onVoiceBroadcast-to-onNaviVoiceBroadcast:" + msg.text);
            // The null callback means no completion is reported for this path.
            provider.speak(msg, null);
        } else {
            provider.broadcast(msg, null);
        }
    }

    public static void removeNavHighPriority() {
        TtsBroadcastProvider provider = TtsBroadcastHub.getInstance().getProvider();

        if (provider == null) {
            MapRouterLog.e(TAG, "removeNavHighPriorityTts error for navTtsBroadcastProvider is null");
        } else {
            MapRouterLog.i(TAG, "removeNavHighPriorityTts");
            provider.removeNavHighPriority();
        }
    }

    /**
     * Unlike broadcast, there is no shield check and no '#' handling. The item and callback go
     * straight to the provider.
     */
    public static void speak(@NonNull VoiceItem msg, TtsDoneCallback ttsDoneCallback) {
        TtsBroadcastProvider provider = TtsBroadcastHub.getInstance().getProvider();

        if (provider == null) {
            MapRouterLog.e(TAG, "speak error for navTtsBroadcastProvider is null");
            return;
        }
        provider.speak(msg, ttsDoneCallback);
    }

    public static void speakText(String text, TtsDoneCallback ttsDoneCallback) {

        VoiceItem msg = new VoiceItem(text);
        speak(msg, ttsDoneCallback);
    }

    public static void broadcastText(String text) {
        VoiceItem msg = new VoiceItem(text);
        broadcast(msg);
    }
}
