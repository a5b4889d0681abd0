package app.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last outcome recorded for each location source (such as whether its fix was fresh), written to the map-router log.
 */
public final class LocationTrace {
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private LocationTrace() {
    }

    public static void setValue(String key, String value) {
        // String.valueOf stores a null key or value as "null", because ConcurrentHashMap rejects
        // nulls.
        values.put(String.valueOf(key), String.valueOf(value));
        MapRouterLog.d("LocationTrace", key + "=" + value);
    }
}
