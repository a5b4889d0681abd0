// Stand-in for the procedure SDK's launcher: no verification procedure runs here, so each launch ends with the cancel code.
package launcher;

import android.app.Activity;

import context.ProcedureContext;
import procedure.ProcedureManager;

public final class ProcedureLauncher {
    private ProcedureLauncher() {
    }

    public static void launch(Activity activity, String procedureId, ProcedureListener listener, ProcedureContext context) {
        if (listener != null) {
            listener.onFinish(procedureId, ProcedureManager.CODE_CANCEL);
        }
    }
}
