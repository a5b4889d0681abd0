package com.didi.sdk.business.core.broadorder.model;

import androidx.annotation.Nullable;

/** A broadcast order as the order pages and the order selector hold it. */
public class BroadOrder {
    public String id;
    public int mPullType;
    /**
     * Epoch milliseconds; zero or below means the order never expires.
     */
    public long expireTime;
    @Nullable
    public GrabButtonSuspension grabButtonSuspension;

    public String getId() {
        return id;
    }

    /** Expired once its expiry time (ms) has passed; an order without one does not expire. */
    public boolean isExpired() {
        // Strictly greater, so at exactly expireTime the order still counts as live.
        return expireTime > 0 && System.currentTimeMillis() > expireTime;
    }

    /** The strip shown over the grab button. */
    public static class GrabButtonSuspension {
        public String grabButtonSuspensionText;
        public String grabButtonSuspensionIcon;
        public String grabButtonSuspensionStart;
        public String grabButtonSuspensionEnd;
    }
}
