/*
 * Mutable boolean flag, set at construction, readable directly or through getEnabled.
 */
package flags;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean b) {
        enabled = b;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
