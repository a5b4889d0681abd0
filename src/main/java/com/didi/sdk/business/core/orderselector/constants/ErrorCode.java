package com.didi.sdk.business.core.orderselector.constants;

/** The errno values of an order-list answer that the order selector tells apart. */
public enum ErrorCode {
    SUCCESS(0),
    DISALLOW(1);

    /**
     * Match errno against code, not against the ordinal.
     */
    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
