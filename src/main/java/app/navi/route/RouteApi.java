/*
 * Turns route requests into protobuf bytes and server responses back into navigation routes.
 * requestRoute first calls encodeRouteRequest. If validation fails, the callback gets a null
 * result at once; otherwise onSearchStart fires and the bytes are posted asynchronously to the
 * route URL. On success the body is parsed with RouteRes.parseFrom, and parseRoutes wraps it in a
 * single RouteData route. Network failures and parse exceptions go through the same onSearchResult
 * callback, with a null route list and an error string.
 */
package app.navi.route;

import android.text.TextUtils;

import app.mapevent.TrafficEvent;
import app.navi.urls.NavUrls;
import navigation.NaviRoute;
import app.navigation.NaviEngine.SearchRouteCallback;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.AsyncNetUtils.Callback;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteRequest;
import route.RouteData;

import java.util.ArrayList;

import order_route_api_proto.Basic.DoublePoint;
import order_route_api_proto.Basic.TrafficItem;
import order_route_api_proto.RouteService.RouteReq;
import order_route_api_proto.RouteService.RouteRes;

public class RouteApi {
    /**
     * Raw-typed entry point used by the network success path; it only delegates to parseRoutes, so
     * it also yields null for a null response or a missing geometry list.
     */
    public static ArrayList convertRoutes(RouteRes routeRes) {
        return parseRoutes(routeRes);
    }

    /**
     * Builds one RouteData: eta and distance go to the constructor, the route id is stored as text
     * through setTrafficTagTime, and the ret field becomes selectedIndex. Unless null is returned,
     * the list holds exactly one route.
     */
    public static ArrayList<NaviRoute> parseRoutes(RouteRes routeRes) {
        if (routeRes == null || routeRes.getGeoList() == null) {
            return null;
        }
        RouteData uDPlan = new RouteData(routeRes.getEta(), routeRes.getDistance());
        uDPlan.setTrafficTagTime(String.valueOf(routeRes.getRouteId()));
        uDPlan.selectedIndex = routeRes.getRet();
        int i = 0;
        // Geometry points are copied in response order, one LatLng each, into pathLatLngs.
        for (int i2 = 0; i2 < routeRes.getGeoCount(); i2++) {
            DoublePoint geo = routeRes.getGeo(i2);
            uDPlan.pathLatLngs.add(new LatLng(geo.getLat(), geo.getLng()));
        }
        // Traffic is optional: a null list or a zero count leaves trafficEvents and indices empty
        // while the route is still returned.
        if (routeRes.getTrafficList() != null && routeRes.getTrafficCount() > 0) {
            while (i < routeRes.getTrafficCount()) {
                TrafficItem traffic = routeRes.getTraffic(i);
                TrafficEvent trafficEvent = new TrafficEvent();
                trafficEvent.eventType = traffic.getStatus();

                trafficEvent.startLatLng = new LatLng(traffic.getStartPoint().getLat(), traffic.getStartPoint().getLng());
                trafficEvent.endLatLng = new LatLng(traffic.getEndPoint().getLat(), traffic.getEndPoint().getLng());
                trafficEvent.coorStart = traffic.getStartIndex();
                trafficEvent.coorEnd = traffic.getEndIndex();

                uDPlan.trafficEvents.add(trafficEvent);
                // indices is a flat list of triples (status, start index, end index), one per
                // traffic item; two items give six entries, and item k's status sits at position
                // 3k.
                uDPlan.indices.add(trafficEvent.eventType);
                uDPlan.indices.add(trafficEvent.coorStart);
                uDPlan.indices.add(trafficEvent.coorEnd);
                i++;
            }
        }
        ArrayList<NaviRoute> routes = new ArrayList<>();
        routes.add(new NavigationPlanDescriptor(uDPlan));
        return routes;
    }

    /**
     * The callback must be non-null, because it is called directly when encoding fails and before
     * posting; the null checks inside the async handlers do not cover those two calls.
     */
    public static void requestRoute(RouteRequest routeRequest, final SearchRouteCallback searchRouteCallback) {
        byte[] reqData = encodeRouteRequest(routeRequest);
        if (reqData == null) {
            // Encoding returns null when required fields are missing, so the search ends here and
            // onSearchStart is never called.
            searchRouteCallback.onSearchResult(null, "getReqData return null", null);
            return;
        }
        String str = NavUrls.routeUrl;
        searchRouteCallback.onSearchStart();
        AsyncNetUtils.doPost(str, reqData, new Callback() {
            @Override
            public void onFailed(int code, Exception exception) {
                if (searchRouteCallback != null) {
                    searchRouteCallback.onSearchResult(null, code + "", null);
                }
            }

            @Override
            public void onSuccess(byte[] bArr) {
                // A malformed body makes parseFrom throw, and the exception text is reported
                // instead of routes; a successful parse reports an empty error string, though the
                // route list can still be null.
                try {
                    RouteRes parseFrom = RouteRes.parseFrom(bArr);
                    if (searchRouteCallback != null) {
                        searchRouteCallback.onSearchResult(convertRoutes(parseFrom), "", null);
                    }
                } catch (Exception e) {
                    if (searchRouteCallback != null) {
                        searchRouteCallback.onSearchResult(null, e.toString(), null);
                    }
                }
            }
        });
    }

    /**
     * Returns null unless the request, both endpoints, both endpoint names and the token are
     * present and non-empty; these are the only fields validated before building.
     */
    public static byte[] encodeRouteRequest(RouteRequest routeRequest) {
        if (routeRequest == null || routeRequest.getStartPoint() == null || routeRequest.getDestPoint() == null || TextUtils.isEmpty(routeRequest.getStartPoint().getName()) || TextUtils.isEmpty(routeRequest.getDestPoint().getName()) || TextUtils.isEmpty(routeRequest.getToken())) {
            return null;
        }
        RouteReq.Builder newBuilder = RouteReq.newBuilder();
        DoublePoint.Builder newBuilder2 = DoublePoint.newBuilder();
        newBuilder2.setLat(routeRequest.getStartPoint().getLat());
        newBuilder2.setLng(routeRequest.getStartPoint().getLng());
        newBuilder2.setName(routeRequest.getStartPoint().getName());
        // Optional strings are normalised from null or empty to "" because protobuf string setters
        // reject null; the destination point, order id and caller id follow the same pattern.
        if(TextUtils.isEmpty(routeRequest.getStartPoint().getUid())) {
            newBuilder2.setUID("");
        } else {
            newBuilder2.setUID(routeRequest.getStartPoint().getUid());
        }
        if (TextUtils.isEmpty(routeRequest.getStartPoint().getChooseFlag())) {
            newBuilder2.setChooseFlag("");
        } else {
            newBuilder2.setChooseFlag(routeRequest.getStartPoint().getChooseFlag());
        }
        newBuilder.setStartPoint(newBuilder2.build());

        DoublePoint.Builder newBuilder3 = DoublePoint.newBuilder();
        newBuilder3.setLat(routeRequest.getDestPoint().getLat());
        newBuilder3.setLng(routeRequest.getDestPoint().getLng());
        newBuilder3.setName(routeRequest.getDestPoint().getName());
        if (TextUtils.isEmpty(routeRequest.getDestPoint().getUid())) {
            newBuilder3.setUID("");
        } else {
            newBuilder3.setUID(routeRequest.getDestPoint().getUid());
        }
        if (TextUtils.isEmpty(routeRequest.getDestPoint().getChooseFlag())) {
            newBuilder3.setChooseFlag("");
        } else {
            newBuilder3.setChooseFlag(routeRequest.getDestPoint().getChooseFlag());
        }
        newBuilder.setDestPoint(newBuilder3.build());

        if (TextUtils.isEmpty(routeRequest.getOrderId())) {
            newBuilder.setOrderId("");
        } else {
            newBuilder.setOrderId(routeRequest.getOrderId());
        }
        newBuilder.setDriverId(routeRequest.getDriverId());
        newBuilder.setBizType(routeRequest.getBizType());
        newBuilder.setOrderStage(routeRequest.getOrderStage());

        if (TextUtils.isEmpty(routeRequest.getCallerId())) {
            newBuilder.setCallerId("");
        } else {
            newBuilder.setCallerId(routeRequest.getCallerId());
        }
        newBuilder.setToken(routeRequest.getToken());
        // The timestamp is taken at encode time, and the map type is a fixed constant rather than
        // coming from the request.
        newBuilder.setTimestamp(HWSystem.currentTime());
        newBuilder.setMapType("didi");

        newBuilder.setPassengerId(routeRequest.getPassengerId());
        newBuilder.setNeedTraffic(routeRequest.isNeedTraffic());
        newBuilder.setPsgPhone(routeRequest.getPsgPhone());
        // Zero is treated as absent, so the field is left at its protobuf default instead of being
        // sent as 0.
        if (routeRequest.getExpectedRouteId() != 0) {
            newBuilder.setExpectedRouteId(routeRequest.getExpectedRouteId());
        }
        return newBuilder.build().toByteArray();
    }
}
