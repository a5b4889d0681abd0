// Stand-in for the location SDK's business-module manager; the modules are the maker's and not here.
package com.didichuxing.bigdata.dp.locsdk.biz;

import android.content.Context;

public final class BizManager {
    private static final BizManager INSTANCE = new BizManager();

    private BizManager() {
    }

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
