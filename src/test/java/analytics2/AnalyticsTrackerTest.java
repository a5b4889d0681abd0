/*
 * Checks the tracker by reading the Robolectric log under the tag Omega, where each sent event
 * shows up as its name, a space and its parameter map. The test seeds uid 4021 and city 57 in
 * their stores and sends a map that already holds a stale passenger id, then expects the tracker's
 * values to replace it. Next it expects bind-error code 134 to log the platform's event key with
 * only the error message, and an unknown code to log nothing at all.
 */
package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.business.api.KvStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The channel/bind-card tracker sends its events with the signed-in driver and city. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void eventsCarryTheSignedInDriverAndBindErrorsTheirPlatformKey() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().putString("uid", "4021").commit();
        KvStorage.getInstance().getStore("city_id_config").putString("new_city_id", "57");

        Map<String, Object> params = new HashMap<>();
        params.put(AnalyticsKeys.ParamKeys.payChannel, "wallet");
        // The stale passenger id is expected to be overwritten by the signed-in uid 4021.
        params.put(AnalyticsKeys.ParamKeys.passengerId, "stale");
        AnalyticsTracker.trackWithParams(app, "pay_channel_open", params);
        String event = lastEvent();
        // The event text is passed as the failure message, so a failing check prints what was
        // actually logged.
        assertTrue(event, event.startsWith("pay_channel_open "));
        assertTrue(event, event.contains("passenger_id=4021") && event.contains("city_id=57") && event.contains("pay_channel=wallet"));

        AnalyticsTracker.trackBindError(134, "declined");
        assertEquals(AnalyticsKeys.EventKeys.alipayBindError + " {errMsg=declined}", lastEvent());
        // Counts the Omega lines before sending code 1, so the equal count afterwards proves that
        // no event was logged.
        int sent = ShadowLog.getLogsForTag("Omega").size();
        AnalyticsTracker.trackBindError(1, "unknown platform");
        assertEquals(sent, ShadowLog.getLogsForTag("Omega").size());
    }

    /**
     * Returns the message of the newest Omega log entry; it throws if nothing has been logged yet.
     */
    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        return logs.get(logs.size() - 1).msg;
    }
}
