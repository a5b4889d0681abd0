package com.didi.sdk.foundation.hybrid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import fusion.hybrid.PerformanceBridge;

/** WEB-10: a page's navigation timings, through the container's bridge, become durations in the page's performance record. */
@RunWith(RobolectricTestRunner.class)
public class HybridContainerTest {
    @Test
    public void reportsPagePerformance() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        HybridContainer container = new HybridContainer(controller.get());
        PerformanceBridge bridge = (PerformanceBridge) shadowOf(container.getWebView()).getJavascriptInterface("PerformanceBridge");
        bridge.sendPerformance("https://h5.example/p", "{\"navigationStart\":100,\"fetchStart\":105,\"domainLookupStart\":120,"
                + "\"domainLookupEnd\":130,\"loadEventStart\":400}", "[{\"startTime\":250}]", 99L);
        JSONObject record = container.getSupervisor().getLastPerformance();
        assertEquals(250, record.getLong("fcp_t"));
        assertEquals(0, record.getInt("is_offline"));
        assertEquals(99, record.getLong("timeOrigin"));
        assertEquals(10, container.getRuntimeInfo().getRenderInfo().getDnsTime());
        assertEquals(295, container.getRuntimeInfo().getRenderInfo().getLoadTotalTime());
        controller.destroy();
    }
}
