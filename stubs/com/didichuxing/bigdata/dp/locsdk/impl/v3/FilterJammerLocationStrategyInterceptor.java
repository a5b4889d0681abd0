// Stand-in for the location SDK's GNSS-jammer filter; the maker's filter is not here, so it is off.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;

public final class FilterJammerLocationStrategyInterceptor {
    private static final FilterJammerLocationStrategyInterceptor INSTANCE = new FilterJammerLocationStrategyInterceptor();

    private FilterJammerLocationStrategyInterceptor() {
    }

    public static FilterJammerLocationStrategyInterceptor getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
