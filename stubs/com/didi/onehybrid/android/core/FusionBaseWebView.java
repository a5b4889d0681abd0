// Stand-in for the hybrid container's base web view, the one a factory builds when the pool has none.
package com.didi.onehybrid.android.core;

import android.content.Context;

import com.didi.onehybrid.container.FusionWebView;

public class FusionBaseWebView extends FusionWebView {
    public FusionBaseWebView(Context context) {
        super(context);
    }
}
