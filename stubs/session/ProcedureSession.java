// Stand-in for the procedure SDK's session: the context and parameters a procedure runs with.
package session;

import android.content.Context;

import org.json.JSONObject;

public class ProcedureSession {
    public final Context context;
    public final JSONObject params;

    ProcedureSession(Context context, JSONObject params) {
        this.context = context;
        this.params = params;
    }

    public static class Builder {
        private final Context context;
        private JSONObject params = new JSONObject();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder params(JSONObject value) {
            params = value;
            return this;
        }

        public ProcedureSession build() {
            return new ProcedureSession(context, params);
        }
    }
}
