package com.didi.sdk.business.core.orderselector.constants;

/** The steps of grabbing an order in the order selector, each with its dialog. */
public enum GrabDialogRes {
    /**
     * No explicit codes: anything stored by ordinal breaks when these are reordered.
     */
    CHECK_INTERCEPT_STATUS,
    GRAB_NORMAL,
    PK,
    GRAB_NUTUAL_SELECTION,
    ASK_IF_PSG_AGREE,
    QUERY_IF_PSG_AGREE
}
