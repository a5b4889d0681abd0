/*
 * Defines string event codes and sends one event by wrapping its code in a one-entry map and
 * handing that map to the imported HTTP client. Callers pick a constant and pass it to
 * reportEvent, and the class keeps no state between calls.
 */
package photo;

import com.didi.safety.god.http.GodHttpClient;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {
    public static final String EVENT_CODE_101001 = "101001";
    public static final String EVENT_CODE_101002 = "101002";
    public static final String EVENT_CODE_101010 = "101010";
    public static final String EVENT_CODE_101012 = "101012";
    public static final String EVENT_CODE_101013 = "101013";
    public static final String EVENT_CODE_101020 = "101020";
    public static final String EVENT_CODE_101021 = "101021";
    public static final String EVENT_CODE_101022 = "101022";
    public static final String EVENT_CODE_101023 = "101023";
    public static final String EVENT_CODE_101024 = "101024";
    public static final String EVENT_CODE_101030 = "101030";
    public static final String EVENT_CODE_101032 = "101032";
    public static final String EVENT_CODE_101033 = "101033";
    public static final String EVENT_CODE_101034 = "101034";
    public static final String EVENT_CODE_101036 = "101036";
    public static final String EVENT_CODE_101037 = "101037";
    public static final String EVENT_CODE_101040 = "101040";
    public static final String EVENT_CODE_101041 = "101041";
    public static final String EVENT_CODE_101042 = "101042";
    public static final String EVENT_CODE_101051 = "101051";

    /**
     * A new map is built on every call, so no parameters carry over from an earlier event; the
     * code goes under the key eventid and nothing else is added.
     */
    public static void reportEvent( String eventCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", eventCode);
        GodHttpClient.send(params);
    }
}
