// Stand-in for the host SDK's web page that BusinessRouter opens: the app's hybrid container shows the page under its title.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.didi.sdk.foundation.hybrid.view.HybridContainer;

public class WebViewActivity extends Activity {
    private HybridContainer container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().getBooleanExtra(BusinessRouter.EXTRA_SHOW_TITLE_BAR, true)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(BusinessRouter.EXTRA_TITLE));
        container = new HybridContainer(this);
        setContentView(container.getWebView());
        container.loadUrl(getIntent().getDataString());
    }

    @Override
    protected void onDestroy() {
        container.destroy();
        super.onDestroy();
    }
}
