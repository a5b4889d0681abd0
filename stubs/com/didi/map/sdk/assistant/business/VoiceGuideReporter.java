// Stand-in for the voice assistant SDK's guide-bubble reporter: each show or click becomes an analytics event.
package com.didi.map.sdk.assistant.business;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

public class VoiceGuideReporter {

    public static void reportBubbleShow(double lat, double lng, String uid, String scene) {
        OmegaTracker.getInstance().trackEvent("map_voice_assistant_guide_sw", params(lat, lng, uid, scene));
    }

    public static void reportBubbleClick(double lat, double lng, String uid, String scene) {
        OmegaTracker.getInstance().trackEvent("map_voice_assistant_guide_ck", params(lat, lng, uid, scene));
    }

    private static Map<String, Object> params(double lat, double lng, String uid, String scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("uid", uid);
        params.put("scene", scene);
        return params;
    }
}
