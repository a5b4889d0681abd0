/*
 * Extends the shared scan request with a mutable integer status. Both constructors forward all
 * their arguments to ScanRequestBase, the second adding an extra string, and neither one touches
 * status.
 */
package navdata;

import java.util.List;

import navi.location.RiskParam;
import route.RiskService;

public class ExtendedScanRequest extends ScanRequestBase {
    /**
     * Starts at 0 for every instance. Because the field is public, it changes either through
     * setStatus or by direct assignment.
     */
    public int status = 0;

    public ExtendedScanRequest(RiskService curLocation, RiskService dstPos, int routeType, boolean isTrafficRequired, boolean isNaviBegin, int avoidJams, String abII, float avoidRadius, String routeId, String userId, int appType, boolean newItemNotify, List<RiskParam> params) {
        super(curLocation, dstPos, routeType, isTrafficRequired, isNaviBegin, avoidJams, abII, avoidRadius, routeId, userId, appType, newItemNotify, params);
    }

    public void setStatus(int st) {
        // Overwrites with no range check, so any int is accepted, negatives included.
        this.status = st;
    }

    public ExtendedScanRequest(RiskService curLocation, RiskService dstPos, int routeType, boolean isTrafficRequired, boolean isNaviBegin, int avoidJams, String abII, float avoidRadius, String routeId, String userId, int appType, boolean newItemNotify, List<RiskParam> parmas, String extendedParam) {
        super(curLocation, dstPos, routeType, isTrafficRequired, isNaviBegin, avoidJams, abII, avoidRadius, routeId, userId, appType, newItemNotify, parmas, extendedParam);
    }
}
