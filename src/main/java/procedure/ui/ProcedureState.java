/*
 * Holds shared constants for procedure screens (intent keys, request codes 100 and 101, and an
 * action string), plus static fields for the current session, the current context and the last
 * component name, visible process-wide.
 */
package procedure.ui;

import context.ProcedureContext;

import session.ProcedureSession;

public class ProcedureState {
    public static final String COMPONENT_KEY = "component";
    public static final String COMPONENT_NAME = "component_name";
    public static final int REQUEST_PROCEDURE_START = 100;
    public static final int REQUEST_PROCEDURE_FINISH = 101;
    public static final String RESULT_PARAMS = "result_params";

    public static final String ACTIVITY_FINISH_ACTION = "ACTIVITY_FINISH_ACTION";
    public static ProcedureSession currentSession;
    public static ProcedureContext currentContext;
    public static String lastComponentName;
}
