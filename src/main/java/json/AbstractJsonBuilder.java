/*
 * Base for builders that wrap a JsonTarget: toJson parses the target's JSON string, while
 * subclasses supply the body and report whether a target is set.
 */
package json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import jsontarget.JsonTarget;

public abstract class AbstractJsonBuilder {

    public JsonTarget target;

    public AbstractJsonBuilder(JsonTarget target) {
        this.target = target;
    }

    public JsonTarget getTarget() {
        return target;
    }

    public JSONObject toJson() throws JSONException {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }

        String jsonString = target.getJsonString();
        JSONObject sourceJson = new JSONObject();

        // A null or empty string yields an empty object; a malformed one makes the constructor
        // throw JSONException.
        if (!TextUtils.isEmpty(jsonString)) {
            sourceJson = new JSONObject(jsonString);
        }

        return sourceJson;
    }

    public abstract JSONObject buildJsonBody();

    public abstract boolean hasTarget();

}
