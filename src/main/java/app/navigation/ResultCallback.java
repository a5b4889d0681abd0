/*
 * Single-method callback that reports success or failure as one boolean.
 */
package app.navigation;

public interface ResultCallback {
    void onResult(boolean success);
}
