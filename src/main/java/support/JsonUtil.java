package support;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSON helpers of the wake engine.
 */
public final class JsonUtil {
    private JsonUtil() {}

    /**
     * Copies the map's entries into a new object.
     */
    public static JSONObject toJsonObject(Map<?, ?> map) {
        return new JSONObject(map);
    }
}
