// Stand-in for the host SDK's page-jump interface, which the program implements (app.bridge.PageJumpService).
package com.didi.sdk.business.api;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Opens the app's own pages by URI, or web pages; knows the app's schemes. */
public interface PageJumpApi {
    String buildUrl(@Nullable String scheme, String pagePath, @Nullable Bundle params);

    String buildUrl(String pathName);

    /** type 1 routes natively, any other type opens a web page titled h5Title. */
    void openUri(String uri, int type, @Nullable String h5Title);

    void openUri(Uri target, int type, @Nullable String h5Title);

    void openUri(String uri);

    void openNativeUri(Uri target);

    boolean canHandle(Uri uri);

    boolean isSchemeSupported(String scheme);

    @NonNull
    String getScheme();

    @NonNull
    String getDefaultScheme();

    /** The host calls this once, when it first takes the provider into use. */
    void initPrivacy(Context context);
}
