/*
 * Receives the wake engine's errors and events as a code and a payload.
 */
package wakeup;

public interface WakeListener {
	void onError(int status, Object obj);
	void onEventStatusChange(int status, Object obj);

}
