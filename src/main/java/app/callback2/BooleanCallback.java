/*
 * Single-method listener that receives a boolean value when it changes.
 */
package app.callback2;

public interface BooleanCallback {

    void onChanged(boolean isAllow);
}
