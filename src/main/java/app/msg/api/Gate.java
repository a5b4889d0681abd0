package app.msg.api;

import androidx.annotation.Nullable;

/**
 * Decides whether a message's voice is held back. It asks the check set on it (such as
 * msgbox.list.EmergencyTypeChecker); without one nothing is held back.
 */
public final class Gate {

    private volatile BooleanGate check;

    public void setCheck(@Nullable BooleanGate check) {
        this.check = check;
    }

    /** True when the message (important or not) must not be spoken now. */
    public boolean shouldIntercept(boolean important) {
        // Read once into a local, so a concurrent setCheck(null) cannot land between the null test
        // and the call.
        BooleanGate current = check;
        return current != null && current.check(important);
    }

    /** A check on one boolean input. */
    public abstract static class BooleanGate {
        public abstract boolean check(boolean value);
    }
}
