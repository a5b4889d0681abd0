/*
 * Covers the report manager singleton and the quality event relay without Robolectric. A
 * ReportContext that reads its order id from a one-element array shows that the map router's
 * provider reads the callback on each call instead of keeping copies. clear and a null callback
 * both leave the provider null. The quality test installs a listener on ReportConfig, fires one
 * plain and one detailed event, and restores the static field in finally.
 */
package app.report2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import app.quality.ReportConfig;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;
import com.didichuxing.map.maprouter.sdk.base.ReportParamsHolder;
import com.didichuxing.mas.sdk.quality.report.customevent.CustomEventListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The map router reads the report page's values live from the callback until it is cleared. Quality events reach the listener. */
public class ReportManagerTest {

    /**
     * order[0] is read on every getOrderID call, so changing it after setCallback changes what
     * callers see.
     */
    private static ReportContext context(String[] order) {
        return new ReportContext() {
            @Override public String getOrderID() { return order[0]; }
            @Override public int getOrderType() { return 2; }
            @Override public String getTravelID() { return "t-1"; }
            @Override public FixInfo getFixInfo() { return null; }
            @Override public Activity getActivity() { return null; }
            @Override public String getPageName() { return "serving"; }
            @Override public String getReportTag() { return "tag"; }
            @Override public String getBizSource() { return "driver"; }
        };
    }

    @Test
    public void theMapRouterReadsTheCurrentCallbackUntilCleared() {
        String[] order = {"o-1"};
        ReportManager.getInstance().setCallback(context(order));
        // Changed after setCallback, so the provider returns o-2, not the o-1 present at
        // registration.
        order[0] = "o-2";
        assertEquals("o-2", ReportParamsHolder.provider.getOrderID());
        assertEquals("serving", ReportParamsHolder.provider.getPageName());

        ReportManager.getInstance().clear();
        assertNull(ReportParamsHolder.provider);
        // clear also drops the manager's own callback field.
        assertNull(ReportManager.getInstance().callback);
    }

    @Test
    public void aNullCallbackRemovesTheProvider() {
        ReportManager.getInstance().setCallback(context(new String[] {"o-1"}));
        ReportManager.getInstance().setCallback(null);
        assertNull(ReportParamsHolder.provider);
    }

    @Test
    public void qualityEventsReachTheListener() {
        List<String> events = new ArrayList<>();
        ReportConfig.customEventListener = new CustomEventListener() {
            @Override public void onEvent(String name, String value) { events.add(name + "=" + value); }
            @Override public void onEventDetailed(String url, String state, String error, boolean hitCache) {
                events.add(url + " " + state + " " + error + " " + hitCache);
            }
        };
        try {
            ReportConfig.recordEvent("upload", "ok");
            ReportConfig.recordEventDetailed("https://apm.example/x", "200", "0", true);
        } finally {
            // Resetting the static listener in finally keeps it out of other tests, even when a
            // call throws.
            ReportConfig.customEventListener = null;
        }
        // Detailed events arrive as url, state, error and hitCache joined by spaces.
        assertEquals(List.of("upload=ok", "https://apm.example/x 200 0 true"), events);
    }
}
