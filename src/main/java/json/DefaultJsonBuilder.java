/*
 * Minimal builder over a JsonSource: its body is always a new empty object, and hasTarget only
 * checks the inherited field for null.
 */
package json;

import org.json.JSONObject;

import jsontarget.JsonSource;

public class DefaultJsonBuilder extends AbstractJsonBuilder {


    public DefaultJsonBuilder(JsonSource target) {
        super(target);
    }

    @Override
    public JSONObject buildJsonBody() {
        return new JSONObject();
    }

    @Override
    public boolean hasTarget() {
        return this.target != null;
    }

}
