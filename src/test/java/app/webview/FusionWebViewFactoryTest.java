/*
 * Creates a view, recycles it into the pool and creates again to show that the same instance comes
 * back. It then attaches the view to a parent, so that the detach following the media script's
 * callback can be observed.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.didi.onehybrid.container.FusionWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.webutil.WebMediaStopper;
import oa.WebViewPool;
import ra.FusionWebView2;

/** A pooled view is rebound to the caller's page; stopping media pauses it by script, then detaches and destroys the view. */
@RunWith(RobolectricTestRunner.class)
public class FusionWebViewFactoryTest {
    @Test
    public void rebindsPooledViewAndStopsMedia() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        FusionWebViewFactory factory = new FusionWebViewFactory();
        FusionWebView2 made = factory.createWebView(activity);
        WebViewPool.pool.recycle(made);
        FusionWebView2 pooled = factory.createWebView(activity);
        assertSame(made, pooled);
        // The pooled view's context is a MutableContextWrapper whose base context is the
        // requesting activity.
        assertSame(activity, ((MutableContextWrapper) pooled.getView().getContext()).getBaseContext());
        assertSame(activity, pooled.getActivity());

        FusionWebView view = (FusionWebView) pooled;
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(view);
        // The shadow web view only records the script and its callback without running them, so
        // the detach is checked after the callback is invoked by hand.
        assertTrue(WebMediaStopper.stopFusionMedia(view));
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("av.pause()"));
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());
        controller.destroy();
    }
}
