/*
 * Holds a single flag in an eagerly created singleton; the flag is volatile, so a write on one
 * thread is seen by reads on other threads.
 */
package ni;

/** Whether the mode settings page is on screen. */
public final class SettingPageStatus {
    private static final SettingPageStatus INSTANCE = new SettingPageStatus();
    private volatile boolean showing;

    private SettingPageStatus() {
    }

    public static SettingPageStatus getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
