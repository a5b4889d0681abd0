package lj;

import com.didichuxing.apollo.sdk.Apollo;

/** The toggles of the message module, read from the toggle SDK on each use. */
public final class ApolloToggles {

    /** A block message takes the driver offline without asking the host's end-off setting. */
    public static final Toggle endOffByMsg = new Toggle("hh_msg_end_off_by_block_msg");

    /**
     * Holds the toggle constants only; never instantiated.
     */
    private ApolloToggles() {
    }

    public static final class Toggle {
        private final String key;

        Toggle(String key) {
            this.key = key;
        }

        public boolean isOpen() {
            // Asks the toggle SDK on every call instead of caching the value.
            return Apollo.getToggle(key).allow();
        }
    }
}
