/*
 * Declares error and event-status callbacks, each with an int code and a payload.
 */
package wakeup;

public interface WakeCallback {
	public void onError(int status, Object obj);
	public void onEventStatusChange(int status, Object obj);
}
