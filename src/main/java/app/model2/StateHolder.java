/*
 * Keeps a fixed code and tag, and derives a mutable state from a code at construction.
 */
package app.model2;

public class StateHolder {
    public int state;
    public final String tag;
    public final int code;

    public StateHolder(int code, String tag) {
        this.code = code;
        this.tag = tag;
        updateState(code);
    }

    public int getState() {
        return state;
    }

    /**
     * Maps 100000 to 1, 100004 to 2 and any other code to 3; being final, the constructor's call
     * cannot reach a subclass override.
     */
    public final void updateState(int code) {
        if(code == 100000) {
            state = 1;
        } else if(code == 100004) {
            state = 2;
        } else {
            state = 3;
        }
    }
}
