/*
 * Tells whether the strive-result report is switched on by asking ApolloService for the TOGGLE key
 * on every isEnabled call; no value is kept here.
 */
package com.didi.sdk.business.core.broadorder.view.util;

import com.didi.sdk.business.api.ApolloService;

/** The toggle that allows the strive-result report. */
public final class BroadOrderResultApollo {
    public static final String TOGGLE = "hhdriver_broadorder_result_report";

    private BroadOrderResultApollo() {
    }

    public static boolean isEnabled() {
        return ApolloService.getInstance().get(TOGGLE).isAllow();
    }
}
