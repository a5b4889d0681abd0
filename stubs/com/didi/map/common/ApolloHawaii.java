// Stand-in for the map SDK's toggle reader: the nav test-host settings, read from the toggle SDK (Apollo).
package com.didi.map.common;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloHawaii {
    public static final String TEST_URL_TOGGLE = "hawaii_android_use_test_url";
    public static final String TEST_URL_ENLARGE_V4_TOGGLE = "hawaii_android_use_test_url_enlarge_v4";

    public static boolean isUseTestUrl() {
        return Apollo.getToggle(TEST_URL_TOGGLE).allow();
    }

    /** The test host (the toggle's "url" parameter), empty when none is set. */
    public static String getTestUrlIP() {
        IToggle toggle = Apollo.getToggle(TEST_URL_TOGGLE);
        return toggle.allow() ? toggle.getExperiment().getParam("url", "") : "";
    }

    public static boolean isUseTestUrlEnlargeV4() {
        return Apollo.getToggle(TEST_URL_ENLARGE_V4_TOGGLE).allow();
    }
}
