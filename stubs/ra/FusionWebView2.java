// Stand-in for the hybrid container's web-view interface (imported as ra., webview. and fusion.FusionWebView2): the view, its activity, its page and its extras.
package ra;

import android.app.Activity;
import android.view.View;
import android.webkit.ValueCallback;

public interface FusionWebView2 {
    /** The Android view that shows the page. */
    View getView();

    /** The activity the view is shown in, or null. */
    Activity getActivity();

    /** The URL the current page was first requested with. */
    String getOriginalUrl();

    /** A value a container part stored on this view under key, or null. */
    Object getExtraData(String key);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
