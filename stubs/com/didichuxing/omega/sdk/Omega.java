// Stand-in for the Omega analytics SDK: events are written to logcat, nothing is sent anywhere.
package com.didichuxing.omega.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.Map;
import java.util.UUID;

public final class Omega {

    static final String TAG = "Omega";
    private static final String PREFS = "omega_stand_in";
    private static String omegaId;

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        if (event != null) {
            Log.i(TAG, event.toString());
        }
    }

    public static void trackEvent(String eventId) {
        trackEvent(new Event(eventId));
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Event event = new Event(eventId);
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    /** The label is recorded as the "label" attribute when it is not empty. */
    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        Event event = new Event(eventId);
        if (label != null && !label.isEmpty()) {
            event.putAttr("label", label);
        }
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    /** This install's analytics id: a random id made once and kept in the app's preferences. */
    public static synchronized String getOmegaId() {
        if (omegaId == null) {
            Application app = SwarmUtil.getApplication();
            if (app == null) {
                return "";
            }
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString("omega_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("omega_id", id).apply();
            }
            omegaId = id;
        }
        return omegaId;
    }

    /** The device's advertising id; this stand-in has no advertising-id service, so it is empty. */
    public static String getOAID() {
        return "";
    }
}
