/*
 * Opens pages either as web pages through BusinessRouter or as native routes through AppRouter,
 * depending on a type code. It also builds plain scheme-and-path URL strings and checks scheme
 * names against a fixed set of prefixes. Privacy protocol setup is passed on to
 * PrivacyProtocolManager. The current and default schemes come from SchemeConfig.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.SchemeConfig;
import app.spi.ImplementsInterface;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.PageJumpApi;
import com.peltelin.driver.AppRouter;
import com.peltelin.driver.other.privacy.PrivacyProtocolManager;

@ImplementsInterface(PageJumpApi.class)
public class PageJumpService implements PageJumpApi {

    public static final int TYPE_NATIVE = 1;
    public static final int TYPE_H5 = 2;
    /**
     * This shares the value 1 with TYPE_NATIVE, so a type of 1 takes the native branch in both
     * openUri overloads, while 2 or any other value opens a web page.
     */
    public static final int TYPE_APP_SCHEME = 1;
    @Override
    public String buildUrl(@Nullable String scheme, String pagePath,
                           @Nullable Bundle params) {
         // A null scheme falls back to the default. For example, a null scheme with path "home"
         // gives "<default>://home". The path is joined as given, without encoding.
         String realScheme = scheme == null ? getDefaultScheme() : scheme;

        String uri = realScheme + "://" + pagePath;

        return uri;
    }

    @Override
    public void openUri(String uri, int type, @Nullable String h5Title) {
        // Anything other than an app scheme opens as a web page.
        if (type != TYPE_APP_SCHEME) {
            BusinessRouter
                    .getInstance()
                    .openWebPage(ActivityHostApi.getInstance().getAppContext(),uri, h5Title);
        } else {
            // This goes through the string overload, so a parse or routing failure is logged
            // instead of thrown.
            openUri(uri);
        }

    }
    @NonNull
    @Override
    public String getScheme() {
        return SchemeConfig.getScheme();
    }

    @Override
    public void initPrivacy(Context context) {
        PrivacyProtocolManager.Companion.init(context);
    }

    @Override
    public boolean isSchemeSupported(String scheme) {
        // A null scheme returns false. Otherwise the test matches prefixes only, so "hhmvpdriver2"
        // would also count as supported.
        if (scheme == null) {
            return false;
        } else {
            return scheme.startsWith("kfhxzdriver")
                    || scheme.startsWith("kfinternaldriver")
                    || scheme.startsWith("hhmvpdriver")
                    || scheme.startsWith("hhinternaldriver");
        }
    }

    @Override
    public void openUri(Uri target, int type, @Nullable String h5Title) {
        if (type != TYPE_APP_SCHEME) {
            BusinessRouter
                    .getInstance()
                    .openWebPage(ActivityHostApi.getInstance().getAppContext(),
                            String.valueOf(target),
                            h5Title);
        } else {
            openNativeUri(target);
        }
    }

    @Override
    public void openNativeUri(Uri target) {
        // The Uri goes straight to AppRouter, and canHandle asks the same router, so callers can
        // check a target before opening it.
        AppRouter.getInstance().open(target);
    }

    @Override
    public void openUri(String uri) {
        try {
            // Any exception from parsing or opening is caught and logged together with the uri,
            // and the method then returns normally.
            Uri target = Uri.parse(uri);
            openNativeUri(target);
        } catch (Exception e) {
            Logger2.getInstance().error("PageJumpService", "Failed to jump " + uri, e);
        }
    }
    @Override
    public boolean canHandle(Uri uri) {
        return AppRouter.getInstance().canHandle(uri);
    }
    @NonNull
    @Override
    public String getDefaultScheme() {
        return SchemeConfig.getDefaultScheme();
    }

    @Override
    public String buildUrl(String pathName) {
        // This always uses the default scheme, not getScheme. For example, "orders" becomes
        // "<default>://orders".
        return buildUrl(getDefaultScheme(), pathName, null);
    }

}
