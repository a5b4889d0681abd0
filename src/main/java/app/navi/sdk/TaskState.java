package app.navi.sdk;

/**
 * Integer task states in progression: idle 0, running 1, done 2.
 */
public class TaskState {
    public static final int IDLE = 0;
    public static final int RUNNING = 1;
    public static final int DONE = 2;
}
