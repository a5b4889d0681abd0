/*
 * Builds best-view JSON from a session, a RouteManager, a NaviFlag and matched-route info. The
 * route manager is a dynamic proxy that returns the vision frame for getVisionFrame, the route
 * summary for getVisionState and null for every other method. With two vision points buildParams
 * gives EMPTY_JSON, and with four it emits the fields checked at the start and end of the string.
 */
package app.navi.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.model.LatLng;

import flag.NaviFlag;
import match.MatchedRouteInfo;
import navdata.NaviData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** Best-view parameters from the route manager's vision state. */
@RunWith(RobolectricTestRunner.class)
public class BestViewParamsTest {

    @Test
    public void visionStateBecomesJson() {
        NaviData.VisionFrame frame = new NaviData.VisionFrame();
        frame.isInteract = true;
        frame.bestVisionDist = 250;
        NaviData.RouteSummary summary = new NaviData.RouteSummary();
        summary.nextTurnDist = 80;
        RouteManager manager = (RouteManager) Proxy.newProxyInstance(RouteManager.class.getClassLoader(),
                new Class<?>[]{RouteManager.class},
                (proxy, method, args) -> method.getName().equals("getVisionFrame") ? frame
                        : method.getName().equals("getVisionState") ? summary : null);
        NaviSession session = new NaviSession();
        NaviFlag flag = new NaviFlag();
        flag.visionMode = 1;
        flag.visionStatus = 1;
        MatchedRouteInfo matched = new MatchedRouteInfo();
        matched.speed = 12.5f;

        session.visionPoints = new LatLng[]{new LatLng(1, 1), new LatLng(1, 2)};
        // Two vision points are too few: the result equals the EMPTY_JSON constant.
        assertEquals(BestViewParams.EMPTY_JSON, BestViewParams.buildParams(session, manager, false, flag, matched));

        session.visionPoints = new LatLng[]{new LatLng(1, 1), new LatLng(1, 2), new LatLng(1, 3), new LatLng(1, 4)};
        String json = BestViewParams.buildParams(session, manager, false, flag, matched);
        // bestVisionDist 250 comes from the frame and curSpeed 12.5 from the matched info.
        // trackingMode and visionMode are both 1, matching the flag's two values. nextTurnDist 80
        // comes from the summary, and repairRoute is 0 in this call, where the third argument is
        // false.
        assertTrue(json, json.startsWith("{\"bestVisionDist\":250,\"trackingMode\":1,\"visionMode\":1,\"curSpeed\":12.5,"));
        assertTrue(json, json.endsWith("\"nextTurnDist\":80,\"repairRoute\":0}"));
    }
}
