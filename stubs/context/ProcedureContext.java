// Stand-in for the procedure SDK's context: the values a procedure is started with.
package context;

import org.json.JSONObject;

public class ProcedureContext {
    public final JSONObject params;

    public ProcedureContext(JSONObject params) {
        this.params = params;
    }
}
