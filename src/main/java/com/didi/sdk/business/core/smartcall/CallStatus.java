package com.didi.sdk.business.core.smartcall;

/** The call states the driver app reports to "dUploadCallStatus". */
public final class CallStatus {

    public enum Status {
        /**
         * state is the number reported, not the ordinal, so reordering constants keeps the values.
         */
        NO_PERMISSION(1);

        public final int state;

        Status(int state) {
            this.state = state;
        }
    }
}
