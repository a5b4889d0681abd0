package storage;

/**
 * The switch of the track log (app.logging2.LogFacade): on unless turned off.
 */
public final class LogSwitch {
    /**
     * Public and volatile, so any thread can turn it off and readers see the change at once.
     */
    public static volatile boolean enabled = true;

    private LogSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
