// Stand-in for the location SDK's persistent location cache; the maker's engine that reads it is
// not here, so it keeps nothing.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;

public final class LocCacheManager {
    private static final LocCacheManager INSTANCE = new LocCacheManager();

    private LocCacheManager() {
    }

    public static LocCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
