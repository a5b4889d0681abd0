package com.didi.sdk.foundation.net.biz;

/**
 * Observes the requests sent by NetRequestManager.
 */
public interface NetRequestObserver {

    /**
     * Gives the tag a request is sent and cancelled under.
     */
    interface RequestTagProvider {
        /**
         * The same object should come back on every call, since a request is cancelled by the tag
         * it was sent under.
         */
        Object getTag();
    }
}
