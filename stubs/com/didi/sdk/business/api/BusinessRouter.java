// Stand-in for the host SDK's router: the app's own schemes go to its PageJumpApi provider, other URLs to an ACTION_VIEW intent.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Opens URLs. A URL in one of the app's schemes is handed to the registered {@link PageJumpApi} provider
 * (app.bridge.PageJumpService), which routes it natively; any other URL, and every web page, is started as an
 * ACTION_VIEW intent, a web page's in {@link WebViewActivity}. The first time the provider is taken into use, the router runs its initPrivacy, as the host does.
 */
public final class BusinessRouter {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_TITLE_BAR = "show_title_bar";

    private static final BusinessRouter INSTANCE = new BusinessRouter();

    private boolean privacyInitialized;

    private BusinessRouter() {
    }

    public static BusinessRouter getInstance() {
        return INSTANCE;
    }

    @Nullable
    private PageJumpApi pageJump() {
        PageJumpApi api = spi.ProviderLoader.load(PageJumpApi.class).get();
        if (api != null) {
            boolean first;
            synchronized (this) {
                first = !privacyInitialized;
                privacyInitialized = true;
            }
            if (first) {
                api.initPrivacy(ActivityHostApi.getInstance().getAppContext());
            }
        }
        return api;
    }

    public void openUrl(@Nullable Context context, @Nullable String url) {
        open(context, url, null, true);
    }

    public void openUrl(@Nullable Context context, @Nullable String url, @Nullable WebViewRoute.Options options) {
        if (options == null) {
            openUrl(context, url);
            return;
        }
        open(context, appendQuery(url, options.query), options.title, options.showTitleBar);
    }

    public void openUrl(@Nullable Context context, @Nullable String url, @Nullable RouteParams.Options options) {
        if (options == null) {
            openUrl(context, url);
            return;
        }
        open(context, appendQuery(url, TextUtils.join("&", options.params)), null, true);
    }

    public void jumpUrl(@Nullable Context context, @Nullable String url) {
        openUrl(context, url);
    }

    /** Opens a URI of the app's own schemes natively; another URI is viewed like a web page. */
    public void openScheme(@Nullable Context context, @Nullable String uri) {
        open(context, uri, null, true);
    }

    public void openWebPage(@Nullable Context context, @Nullable String url, @Nullable String title) {
        view(context, url, title, true);
    }

    /** The router opens no page of its own, so it names none. */
    @Nullable
    public String getFragmentPageType(Fragment fragment) {
        return null;
    }

    @Nullable
    public String getActivityPageType(Activity activity) {
        return null;
    }

    @Nullable
    public String pageName(Fragment fragment) {
        return null;
    }

    private void open(@Nullable Context context, @Nullable String url, @Nullable String title, boolean showTitleBar) {
        if (TextUtils.isEmpty(url)) {
            Logger2.getInstance().warn("BusinessRouter", "nothing to open: empty url");
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        PageJumpApi pageJump = pageJump();
        if (scheme != null && pageJump != null && pageJump.isSchemeSupported(scheme)) {
            pageJump.openUri(url);
            return;
        }
        view(context, url, title, showTitleBar);
    }

    private void view(@Nullable Context context, @Nullable String url, @Nullable String title, boolean showTitleBar) {
        if (TextUtils.isEmpty(url)) {
            Logger2.getInstance().warn("BusinessRouter", "nothing to open: empty url");
            return;
        }
        Context starter = context != null ? context : ActivityHostApi.getInstance().getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (url.startsWith("http")) {
            intent.setClass(starter, WebViewActivity.class);
        }
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_TITLE_BAR, showTitleBar);
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            starter.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.getInstance().warn("BusinessRouter", "no page can open " + url);
        }
    }

    private static String appendQuery(@Nullable String url, @Nullable String query) {
        if (url == null || TextUtils.isEmpty(query)) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? '?' : '&') + query;
    }
}
