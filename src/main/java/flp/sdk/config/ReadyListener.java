/*
 * Single-method callback interface with a no-argument onReady notification.
 */
package flp.sdk.config;

public interface ReadyListener {
    void onReady();
}
