package securitycall;

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;

/** Holds the one controller that takes the security calls pushed to the driver. */
public final class SecurityCallHolder {

    private static final Controller CONTROLLER = new Controller();

    private SecurityCallHolder() {
    }

    public static Controller getController() {
        return CONTROLLER;
    }

    /** Keeps the call being handled; the busy flag turns later calls away until the call is handled. */
    public static final class Controller {
        /**
         * Both fields are volatile, so a change made on one thread is seen on others.
         */
        private volatile boolean busy;
        private volatile SecurityCallEntity current;

        public boolean isBusy() {
            return busy;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        public SecurityCallEntity getCurrent() {
            return current;
        }

        public void handle(SecurityCallEntity entity) {
            // The call is stored before busy is cleared, so a reader that sees busy false also
            // sees this call.
            current = entity;
            busy = false;
        }
    }
}
