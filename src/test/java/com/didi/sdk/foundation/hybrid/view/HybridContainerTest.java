/*
 * Checks two paths through the hybrid web container under Robolectric. In the first, the router
 * starts the web activity, and the test takes the JS bridge from the shadow WebView, calls its
 * save-image method and waits until the page callback is evaluated. In the second, a container
 * wraps a plain activity, and its performance bridge is fed timing JSON whose derived values are
 * read back from the supervisor and the runtime info.
 */
package com.didi.sdk.foundation.hybrid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import fusion.hybrid.PerformanceBridge;

/**
 * A web page opened through the router gets the JS bridge; its save-image call writes the image and answers the page's callback.
 * A page's navigation timings, through the container's bridge, become durations in the page's performance record.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridContainerTest {
    @Test
    public void savesImageAndCallsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BusinessRouter.getInstance().openWebPage(app, "https://h5.example/page", "Page");
        // The router only starts an intent, so the activity is built from the next started intent
        // and is created from exactly what the router asked for.
        ActivityController<WebViewActivity> controller =
                Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The WebView is expected to be the first child of the content view; a different layout
        // breaks this lookup.
        ShadowWebView web = shadowOf((WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Page", controller.get().getTitle());
        JsCallHandler bridge = (JsCallHandler) web.getJavascriptInterface(JsCallHandler.JsCallHandlerAlias);
        bridge.saveImage("{\"image\":\"data:image/png;base64,AAEC\"}", "done");
        String js = web.getLastEvaluatedJavascript();
        // Saving finishes asynchronously. The loop idles the main looper every 10 ms for up to
        // 1000 rounds, about 10 s, until the done callback has been evaluated.
        for (int i = 0; i < 1000 && (js == null || !js.startsWith("javascript:done(")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            js = web.getLastEvaluatedJavascript();
        }
        assertTrue(String.valueOf(js), js != null && js.startsWith("javascript:done({"));
        // The callback argument is cut from between "javascript:done(" and the last two
        // characters, leaving only the JSON object. The file at the returned path must hold three
        // bytes.
        JSONObject answer = new JSONObject(js.substring("javascript:done(".length(), js.length() - 2));
        assertEquals(0, answer.getInt("errno"));
        assertEquals(3, new File(answer.getString("path")).length());
        controller.destroy();
    }

    @Test
    public void reportsPagePerformance() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        HybridContainer container = new HybridContainer(controller.get());
        PerformanceBridge bridge = (PerformanceBridge) shadowOf(container.getWebView()).getJavascriptInterface("PerformanceBridge");
        // Timings become differences. DNS is domainLookupEnd minus domainLookupStart, 130 - 120 =
        // 10, and total load is loadEventStart minus fetchStart, 400 - 105 = 295.
        bridge.sendPerformance("https://h5.example/p", "{\"navigationStart\":100,\"fetchStart\":105,\"domainLookupStart\":120,"
                + "\"domainLookupEnd\":130,\"loadEventStart\":400}", "[{\"startTime\":250}]", 99L);
        JSONObject record = container.getSupervisor().getLastPerformance();
        // The first-paint time is the startTime of the entry list, 250. timeOrigin is the 99
        // passed as the last argument.
        assertEquals(250, record.getLong("fcp_t"));
        assertEquals(0, record.getInt("is_offline"));
        assertEquals(99, record.getLong("timeOrigin"));
        assertEquals(10, container.getRuntimeInfo().getRenderInfo().getDnsTime());
        assertEquals(295, container.getRuntimeInfo().getRenderInfo().getLoadTotalTime());
        controller.destroy();
    }
}
