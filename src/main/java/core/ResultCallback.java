package core;

/**
 * Reports success or failure of a task, and its data.
 *
 */
public interface ResultCallback {
  /**
   * Carries the task's data, separately from the success flag given to onResult.
   */
  void onData(Object data);
  void onResult(boolean success);
}
