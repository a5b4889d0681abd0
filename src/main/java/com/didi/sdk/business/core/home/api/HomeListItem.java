package com.didi.sdk.business.core.home.api;

/** The rows of the home list. */
public class HomeListItem {

    /** One row: its type picks the holder; a message row (3, 5, 6, 20) carries a HomeMsg. */
    public static class Item {
        public final int type;
        /**
         * Untyped, so a message row's holder must cast it to HomeMsg.
         */
        public final Object data;

        public Item(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }
}
