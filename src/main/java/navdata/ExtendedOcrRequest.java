/*
 * Extends the shared scan request with a NavPoint. Both constructors pass every other argument
 * unchanged to the ScanRequestBase constructor and then store the point; they differ only in
 * whether an extra string parameter is also passed up.
 */
package navdata;

import java.util.List;

import app.navigation.NavPoint;
import navi.location.RiskParam;
import route.RiskService;

public class ExtendedOcrRequest extends ScanRequestBase {
    /**
     * Set only from the last constructor argument and left public. Nothing checks it, so it stays
     * null if the caller passes null.
     */
    public NavPoint point;

    public ExtendedOcrRequest(RiskService curLocation, RiskService dstPos, int routeType, boolean isTrafficRequired, boolean isNaviBegin, int avoidJams, String abII, float avoidRadius, String routeId, String userId, int appType, boolean newItemNotify, List<RiskParam> params, NavPoint ocrPoint) {
        super(curLocation, dstPos, routeType, isTrafficRequired, isNaviBegin, avoidJams, abII, avoidRadius, routeId, userId, appType, newItemNotify, params);
        this.point = ocrPoint;
    }

    public ExtendedOcrRequest(RiskService curLocation, RiskService dstPos, int routeType, boolean isTrafficRequired, boolean isNaviBegin, int avoidJams, String abII, float avoidRadius, String routeId, String userId, int appType, boolean newItemNotify, List<RiskParam> params, String extParam, NavPoint ocrPoint) {
        super(curLocation, dstPos, routeType, isTrafficRequired, isNaviBegin, avoidJams, abII, avoidRadius, routeId, userId, appType, newItemNotify, params, extParam);
        this.point = ocrPoint;
    }
}
