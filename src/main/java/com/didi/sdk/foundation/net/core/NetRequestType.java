package com.didi.sdk.foundation.net.core;

/**
 * HTTP method of a NetParam request: GET sends the params in the query string, POST as a form body.
 */
public enum NetRequestType {
    GET,
    POST;

    /**
     * POST, the method of the business APIs when a request does not choose one.
     */
    public static NetRequestType getDefault() {
        // Every request that names no method goes as POST, so changing this changes all of them.
        return POST;
    }
}
