/*
 * Reports whether the recommended-passenger card is switched on, using the ApolloService toggle
 * named by TOGGLE.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils;

import com.didi.sdk.business.api.ApolloService;

/** The toggle of the recommended-passenger card. */
public final class RecommendPsgUtil {
    public static final String TOGGLE = "hhdriver_recommend_passenger";

    private RecommendPsgUtil() {
    }

    public static boolean isRecommendPsgEnabled() {
        // The toggle's isAllow decides the answer. The toggle is fetched again on each call, and
        // this class keeps no copy.
        return ApolloService.getInstance().get(TOGGLE).isAllow();
    }
}
