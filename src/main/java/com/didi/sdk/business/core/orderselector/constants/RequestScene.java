package com.didi.sdk.business.core.orderselector.constants;

/** Why the order list is requested. */
public enum RequestScene {
    /**
     * Ordinals follow declaration order; keep it when adding scenes.
     */
    FIRST_IN,
    REFRESH_AUTO,
    REFRESH_MANUAL
}
