/*
 * Callback interface notified with a single new integer value.
 */
package app.navi.listener;

public interface ValueListener {
    void onValueChanged(int value);
}
