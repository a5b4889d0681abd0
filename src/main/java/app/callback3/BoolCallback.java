/*
 * Callback interface that delivers a single success-or-failure boolean result.
 */
package app.callback3;

public interface BoolCallback {

    void onResult(boolean isOk);

}
