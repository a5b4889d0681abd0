package com.didi.sdk.business.core.broadorder.model;

/** The outcome of striving for a broadcast order; made without a result, it tells that the order was lost. */
public class BroadOrderStriveResult {
    public final String oid;
    public final boolean success;

    /**
     * Always records a failure (success is false).
     */
    public BroadOrderStriveResult(String oid) {
        this(oid, false);
    }

    public BroadOrderStriveResult(String oid, boolean success) {
        this.oid = oid;
        this.success = success;
    }
}
