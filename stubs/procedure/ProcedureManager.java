// Stand-in for the procedure SDK's manager: no verification procedure runs here, so each one ends with the cancel code unless a test has set the code.
package procedure;

import android.content.Context;

import session.ProcedureSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcedureManager {
    public static final int CODE_CANCEL = 2;
    public static final ProcedureManager instance = new ProcedureManager();
    private volatile Integer nextCode;
    public volatile String host;

    public void setHost(String value) {
        host = value;
    }

    public void init(Context context) {
    }

    /** Tests only: the code the next procedure ends with (null: cancelled). */
    public void setResult(Integer code) {
        nextCode = code;
    }

    public void start(ProcedureSession session, Function2<Integer, Object, Unit> callback) {
        Integer code = nextCode;
        nextCode = null;
        callback.invoke(code != null ? code : CODE_CANCEL, session.params);
    }
}
