package com.didi.sdk.business.core.orderselector.constants;

/** The tabs of the order selector; each has its own list and request tag. */
public enum OrderTabType {
    /**
     * A new tab needs its own list and request tag.
     */
    HH_SELECTOR
}
