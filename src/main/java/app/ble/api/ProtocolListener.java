/*
 * Callback contract that reports a connection, state changes and errors, with state and error
 * given as integer codes.
 */
package app.ble.api;

public interface ProtocolListener {

    void onConnected();

    void onStateChanged(int state);

    void onError(int error);
}
