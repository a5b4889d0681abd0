/*
 * Immutable wrapper around an integer mode that defaults to MODE_DEFAULT and tests for MODE_ONE or
 * MODE_NONE.
 */
package app.model2;

public class ModeHolder {
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_DEFAULT = 2;

    public final int mode;

    public ModeHolder() {
        this(MODE_DEFAULT);
    }

    /**
     * Any int is accepted; a value outside the three constants makes both checks false.
     */
    public ModeHolder(int mode) {
        this.mode = mode;
    }

    public boolean isModeOne() {
        return mode == MODE_ONE;
    }

    public boolean isModeNone() {
        return mode == MODE_NONE;
    }
}
