/*
 * Task progress record whose currentState starts at -1, outside the state codes 0 to 2.
 */
package app.route.model;

public class TaskProgress {

    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_IDLE = 0;

    public int currentState = -1;
    public int errorCode = 0;
    public int progress = 0;
}
