// Stand-in for the host SDK's URI router: opens a URI through BusinessRouter.
package com.didi.sdk.business.api;

import android.net.Uri;

/** Opens the app's own URIs natively; others as BusinessRouter views them. */
public final class UriRouter {
    private static final UriRouter INSTANCE = new UriRouter();

    private UriRouter() {
    }

    public static UriRouter getInstance() {
        return INSTANCE;
    }

    public void open(Uri uri) {
        BusinessRouter.getInstance().openScheme(ActivityHostApi.getInstance().getAppContext(), uri.toString());
    }
}
