/*
 * Callback with no arguments and no result, run through invoke.
 */
package app.fusion;

public interface TaskCallback {

    void invoke();
}
