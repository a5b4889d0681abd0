// Stand-in for the procedure SDK's listener: told how a launched procedure ended.
package launcher;

public interface ProcedureListener {
    void onFinish(String procedureId, int code);
}
