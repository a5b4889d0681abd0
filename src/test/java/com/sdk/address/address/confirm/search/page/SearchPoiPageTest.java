/*
 * Drives SearchPoiPage against a local HTTP server that the app reads as its POI host from the
 * host_settings preferences. Each test queues one server response, enters the page and calls
 * initMapLocation. It then polls the main looper until the confirm card shows the expected text.
 * The server, map and card are per-test fields shared with setUp and tearDown: setUp registers the
 * host before any request, and tearDown takes the page down and removes the host afterwards.
 */
package com.sdk.address.address.confirm.search.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.SearchView;
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout;
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The map-pin page asks the POI server for the address under the pin and shows it on the confirm card; a failed lookup falls back to the recommended POI with its drop-off texts. */
@RunWith(RobolectricTestRunner.class)
public class SearchPoiPageTest {
    private final MockWebServer server = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();
    private final Map map = new Map(app, MapVendor.DIDI);
    private SearchBottomLayout card;
    private SearchPoiPage page;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The tests rely on this host being written before initMapLocation, so that the lookup
        // reaches this server.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("host_poi", "http://" + server.getHostName() + ":" + server.getPort()).commit();
        card = new SearchBottomLayout(app);
    }

    @After
    public void tearDown() throws Exception {
        // page is set only once a test builds it, so a test that fails earlier skips the page
        // teardown.
        if (page != null) {
            page.onPageHide();
            page.onPageDestroy();
            // Runs the main-looper work queued by hide and destroy before the server shuts down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit().remove("host_poi").commit();
        server.shutdown();
    }

    /**
     * Builds a POI whose id and display name are both name, placed at the given coordinates.
     */
    private static RpcPoi poi(String name, double lat, double lng) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = name;
        info.displayname = name;
        info.lat = lat;
        info.lng = lng;
        return new RpcPoi(info);
    }

    private PoiSelectParam<Object, ?> param(RpcPoi end) {
        PoiSelectParam<Object, ?> param = new PoiSelectParam<>();
        param.callerId = "test";
        // Only the end point is set; both tests read the pin position and the fallback POI from
        // it.
        param.endPoiAddressPair = new PoiSelectPointPair(end);
        return param;
    }

    private String cardText() {
        return ((TextView) card.findViewById(R.id.confirm_guide_address)).getText().toString();
    }

    private void waitForCard(String text) throws InterruptedException {
        // Polls for up to 300 rounds and stops as soon as the text matches. Each round sleeps 10
        // ms for the network thread and idles the main looper for 50 ms of virtual time. On
        // timeout, the final assert reports the last text seen.
        for (int i = 0; i < 300 && !text.equals(cardText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(text, cardText());
    }

    @Test
    public void pinPositionIsReverseGeocodedOntoTheConfirmCard() throws Exception {
        // One queued reply: errno 0 with a single result at 39.91 and 116.41. These differ from
        // the end POI's 39.9 and 116.4, so the camera check below can tell which point the map
        // centred on.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"result\":[{\"displayname\":\"Central Station\","
                + "\"address\":\"1 Station Rd\",\"lat\":39.91,\"lng\":116.41,\"uid\":\"p1\"}]}"));
        PoiSelectParam<Object, ?> param = param(poi("End", 39.9, 116.4));
        page = new SearchPoiPage(map, param, new SearchView(), card, null);
        page.onPageEnter(false);
        // Entering the page is expected to turn off map scrolling.
        assertFalse(map.getUiSettings().scrollGesturesEnabled);

        page.initMapLocation(param, "top_tab_map_choose_t");
        // Waits up to 10 seconds for the lookup; its query must carry the end POI's latitude 39.9,
        // not the answer's.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/reversegeo", request.getRequestUrl().encodedPath());
        assertEquals("39.9", request.getRequestUrl().queryParameter("lat"));

        waitForCard("Central Station");
        assertTrue(card.findViewById(R.id.confirm_guide_destination).isEnabled());
        // A successful lookup from this entry string is expected to give page type 3.
        assertEquals(3, page.getPageType());
        // The best view centres the map on the address found.
        assertEquals(39.91, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void failedLookupFallsBackToTheRecommendedPoi() throws Exception {
        // A 500 reply makes the lookup fail, which the test expects to end on the fallback path.
        server.enqueue(new MockResponse().setResponseCode(500));
        RpcPoi recommended = poi("Airport T2", 40.08, 116.58);
        PoiSelectParam<Object, ?> param = param(recommended);
        page = new SearchPoiPage(map, param, new SearchView(), card, null);
        page.onPageEnter(false);

        page.initMapLocation(param, "sug_map_choose_t");
        // The request is taken only to wait until it has been sent; its content is not checked
        // here.
        server.takeRequest(10, TimeUnit.SECONDS);
        waitForCard("Airport T2");
        assertEquals(2, page.getPageType());
        // No address came back, so the card holds the recommended POI, rebuilt with its drop-off texts.
        SearchConfirmBottomGuideLayout guide = card.findViewById(R.id.search_guide_confirm_layout);
        assertSame(recommended, guide.getConfirmAddress());
        // The recommended POI object itself is changed. Its extend_info gains drop-off bubble text
        // equal to its name and a card top text taken from a string resource.
        assertEquals("Airport T2", recommended.extend_info.dropOffBubbleInfo.bubbleTop.content);
        assertEquals(app.getString(R.string.search_select_failed_top_content),
                recommended.extend_info.dropOffCardInfo.cardTop.content);
    }
}
