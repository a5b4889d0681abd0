package com.didi.sdk.business.core.home.model;

/** The home listen card. */
public class HomeListenAssistant {

    /** What a listen card switches. */
    public enum ListenCardType {
        /**
         * Each type's number is its value, starting at 1, not its ordinal.
         */
        REALTIME_DEST_STATUS(1),
        AUTO_GRAB_STATUS(2),
        LUCKY_BOX_STATUS(3);

        public final int value;

        ListenCardType(int value) {
            this.value = value;
        }
    }
}
