/*
 * Tests the order route request that RouteApi sends as protobuf over HTTP, and the plan descriptor
 * built from RouteData. requestRoute starts a MockWebServer, points the test-URL Apollo toggle at
 * it and switches the environment so NavUrls rebuilds its URLs on that host. It then waits on the
 * callback's latch. The tests check four things: the encoded request and decoded route, a 500
 * reported as its status, an incomplete request failing before start, and the way points and
 * future traffic toast.
 */
package app.navi.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.navi.urls.NavUrls;
import app.navigation.NaviEngine;

import com.didi.map.common.ApolloHawaii;
import com.didi.map.constant.UrlEnv;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteRequest;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didichuxing.apollo.sdk.Apollo;
import com.squareup.wire.Wire;

import navigation.NaviRoute;
import order_route_api_proto.Basic.DoublePoint;
import order_route_api_proto.Basic.TrafficItem;
import order_route_api_proto.RouteService.RouteReq;
import order_route_api_proto.RouteService.RouteRes;
import route.RouteData;
import route.RoutePoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** Order route over protobuf HTTP (a server error reported by its status), route plan view. */
@RunWith(RobolectricTestRunner.class)
public class RouteApiTest {
    /**
     * Each test instance has its own server; requestRoute starts it and stop shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    /** Asks the test server, as the navigation environment's test URL, for a route from A to B and waits for the answer. */
    private Results requestRoute() throws Exception {
        server.start();
        // The trailing slash is stripped from the server URL so the host has the same shape as the
        // others, which NavUrls joins with paths that begin with a slash.
        Apollo.setToggle(ApolloHawaii.TEST_URL_TOGGLE, true, Collections.<String, Object>singletonMap("url", server.url("").toString().replaceAll("/$", "")));
        // switchEnv after setToggle rebuilds the static URLs on the test host; NavUrlsTest shows
        // the URLs move only on a switch.
        NavUrls.switchEnv(UrlEnv.HONG_HU);
        RouteRequest request = new RouteRequest();
        request.startPoint = end("A", 39.9);
        request.destPoint = end("B", 40.0);
        request.token = "tk";
        request.orderId = "o1";
        Results results = new Results();
        RouteApi.requestRoute(request, results);
        // The answer arrives through the callback, so the test blocks on the latch for up to 10
        // seconds.
        assertTrue(results.done.await(10, TimeUnit.SECONDS));
        return results;
    }

    @After
    public void stop() throws Exception {
        // Turns the test host off and switches again, so the static URLs in NavUrls return to the
        // HONG_HU hosts for later tests.
        Apollo.setToggle(ApolloHawaii.TEST_URL_TOGGLE, false, Collections.<String, Object>emptyMap());
        NavUrls.switchEnv(UrlEnv.HONG_HU);
        server.shutdown();
    }

    private static DoublePoint point(double lat, double lng) {
        return DoublePoint.newBuilder().setLat(lat).setLng(lng).build();
    }

    /**
     * Both ends share longitude 116.3 and differ by latitude; the name lets the test find the
     * start point in the sent request.
     */
    private static RouteRequest.Point end(String name, double lat) {
        RouteRequest.Point p = new RouteRequest.Point();
        p.name = name;
        p.lat = lat;
        p.lng = 116.3;
        return p;
    }

    /** Records what the route search reports. */
    static class Results implements NaviEngine.SearchRouteCallback {
        /**
         * Only onSearchResult counts this down. onSearchFail does nothing, so a failing search
         * would make requestRoute's await time out.
         */
        final CountDownLatch done = new CountDownLatch(1);
        boolean started;
        ArrayList<NaviRoute> routes;
        String error;

        @Override public void onSearchStart() { started = true; }
        /**
         * The id argument is kept as error. It is an empty string on success, "500" after a server
         * error, and a message for an incomplete request.
         */
        @Override public void onSearchResult(ArrayList<NaviRoute> list, String id, String trace) { routes = list; error = id; done.countDown(); }
        @Override public void onSearchFail() { }
    }

    @Test
    public void requestRouteSendsTheOrderAndReadsTheRoute() throws Exception {
        RouteRes.Builder res = new RouteRes.Builder();
        res.eta = 720;
        res.distance = 3400;
        res.routeId = 42L;
        res.geo = Arrays.asList(point(39.9, 116.3), point(39.95, 116.35), point(40.0, 116.4));
        TrafficItem.Builder jam = new TrafficItem.Builder();
        jam.status = 3;
        jam.startPoint = point(39.9, 116.3);
        jam.endPoint = point(39.95, 116.35);
        jam.startIndex = 0;
        jam.endIndex = 1;
        res.traffic = Collections.singletonList(jam.build());
        // The body is the encoded RouteRes bytes, which RouteApi decodes into NaviRoute objects.
        server.enqueue(new MockResponse().setBody(new Buffer().write(res.build().toByteArray())));
        Results results = requestRoute();

        // The recorded request body is parsed back into RouteReq with Wire to check what RouteApi
        // wrote: the token, order id, map type and start name.
        RouteReq sent = new Wire().parseFrom(server.takeRequest().getBody().readByteArray(), RouteReq.class);
        assertEquals("tk", sent.token);
        assertEquals("o1", sent.orderId);
        assertEquals("didi", sent.mapType);
        assertEquals("A", sent.startPoint.name);
        assertTrue(results.started);
        assertEquals("", results.error);
        NaviRoute route = results.routes.get(0);
        assertEquals("42", route.getRouteId());
        assertEquals(720, route.getTime());
        assertEquals(3400, route.getDistance());
        assertEquals(3, route.getRoutePoints().size());
        // The section indices come from the one traffic item as status, start index and end index:
        // 3, 0, 1.
        assertEquals(Arrays.asList(3, 0, 1), route.getSectionIndices());
        assertEquals(1, route.getTrafficStatus().size());
    }

    @Test
    public void serverErrorIsReportedByItsStatus() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Results results = requestRoute();
        // An HTTP 500 still reaches onSearchResult, with the status code as the id string, so the
        // latch is released.
        assertEquals("500", results.error);
    }

    @Test
    public void incompleteRequestFailsBeforeStarting() {
        // There is no token or order id, so no request data is built. The message arrives before
        // requestRoute returns, since no latch is awaited, and onSearchStart is never called.
        RouteRequest request = new RouteRequest();
        request.startPoint = end("A", 39.9);
        request.destPoint = end("B", 40.0);
        Results results = new Results();
        RouteApi.requestRoute(request, results);
        assertFalse(results.started);
        assertNull(results.routes);
        assertEquals("getReqData return null", results.error);
    }

    @Test
    public void planShowsWayPointsAndFutureTrafficTime() {
        // The route has three path points. The pass point's coorIndex 1 refers to the middle point
        // at 39.95, which becomes the way point's position.
        RouteData data = new RouteData(10, 2000);
        data.pathLatLngs.addAll(Arrays.asList(new LatLng(39.9, 116.3), new LatLng(39.95, 116.35), new LatLng(40.0, 116.4)));
        RoutePoint pass = new RoutePoint();
        pass.coorIndex = 1;
        pass.name = "stop";
        data.setPassPoints(new ArrayList<>(Collections.singletonList(pass)));
        data.futureTrafficTag = "0";
        data.futureTrafficTagEta = "600";
        data.futureTrafficPos = new LatLng(39.95, 116.35);
        // The placeholder in the toast template is replaced with the HH:mm clock time that lies
        // futureTrafficTagEta seconds (here 600) ahead.
        data.futureTrafficToast = "clear by <future_traffic_tag_expect_time>";
        NavigationPlanDescriptor plan = new NavigationPlanDescriptor(data);

        List<NavigationNodeDescriptor> wayPoints = plan.getWayPoints();
        assertEquals(1, wayPoints.size());
        assertEquals("stop", wayPoints.get(0).e);
        assertEquals(39.95, wayPoints.get(0).a.latitude, 0);
        // The expected time is now plus 600 s. The plan computes its own time later, at
        // getFutureTraffic, and the minute may roll over in between, so one minute later is also
        // accepted.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.SECOND, 600);
        String before = new SimpleDateFormat("HH:mm").format(at.getTime());
        String toast = plan.getFutureTraffic().toastInfo;
        at.add(Calendar.SECOND, 60);
        assertTrue(toast, toast.equals("clear by " + before) || toast.equals("clear by " + new SimpleDateFormat("HH:mm").format(at.getTime())));
    }
}
