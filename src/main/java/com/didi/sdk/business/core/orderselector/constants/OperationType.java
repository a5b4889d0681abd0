package com.didi.sdk.business.core.orderselector.constants;

/** What the driver did that led to an order-list request. */
public enum OperationType {
    /**
     * Values carry no codes, so their ordinals shift when constants are inserted.
     */
    FIRST_IN,
    AUTO_REFRESH,
    SORT_TYPE_CHANGED,
    PULL_TO_REFRESH,
    PULL_TO_LOAD_MORE,
    ORDER_GRAB_FAIL
}
