package com.didi.sdk.business.core.carstatus

/**
 * The end-off intercept dialog's showing flag: set by whoever shows it, cleared by its buttons
 * (EndOffInterceptCallback), read by the order filters so no order pops up over it.
 */
object EndOffInterveneDialog {

    /**
     * Volatile so a change made on one thread is seen on another without locking.
     */
    @Volatile
    private var showing = false

    @JvmStatic
    fun isShowing(): Boolean = showing

    @JvmStatic
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }
}
