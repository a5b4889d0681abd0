/*
 * A mutable holder for a result code, a message and JSON data. The code starts at 100; the message
 * and the data stay null until they are set.
 */
package app.response;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Holds a result code, a message and optional JSON data.
 */
public class ApiResponse {

    /**
     * Nothing here checks this value's range.
     */
    public int code = 100;
    public String message;
    public JSONObject data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
