/*
 * Mutable boolean toggle, set at construction, readable directly or through getEnabled.
 */
package flags;

public class ToggleHolder {
    public boolean enabled;

    public ToggleHolder(boolean b) {
        enabled = b;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
