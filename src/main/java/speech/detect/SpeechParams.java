/*
 * Holds a key-value parameter map and a JSON object side by side; nothing here keeps the two in
 * sync.
 */
package speech.detect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SpeechParams {


    public HashMap<String, Object> params;
    public JSONObject jsonParams;

    public SpeechParams() {
        params = new HashMap<>();
        jsonParams = new JSONObject();
    }


    public JSONObject getJsonParams() {
        return jsonParams;
    }

    /**
     * Replaces all existing entries rather than merging, and always returns 0.
     */
    public int putAllParams(Map<String, Object> params) {
        this.params.clear();
        this.params.putAll(params);
        return 0;
    }

    public void setJsonParams(JSONObject jsonParams) {

        this.jsonParams = jsonParams;
    }

    public int putParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public Map<String, String> getParams() {
        // clone makes a shallow copy, so callers can edit the result without touching params.
        return (Map<String, String>) params.clone();
    }
}
