package navi.locationswitch;

/**
 * One location state of {@link LocationSwitch}; {@link #enter()} runs when the switch moves into it
 * and sets the session's modes for it.
 */
public abstract class SwitchState {

    /**
     * Subclasses reach the listener, session and route manager through this in enter().
     */
    public final LocationSwitch locationSwitch;

    public SwitchState(LocationSwitch locationSwitch) {
        this.locationSwitch = locationSwitch;
    }

    public abstract void enter();
}
