package app.common;

/**
 * Switches Logger2's conditional logging; off unless enabled.
 */
public final class LogConfig2 {
    /**
     * Volatile so a change made on one thread is seen by other threads.
     */
    public static volatile boolean enabled = false;

    private LogConfig2() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
