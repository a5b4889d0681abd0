/*
 * Immutable set of route-scan parameters, from the current position to the destination, fixed at
 * construction; the shorter constructor gives the same object with no extended parameter.
 */
package navdata;

import java.util.List;

import navi.location.RiskParam;
import route.RiskService;

/**
 * The parameters of a route scan request from the current location to a destination.
 */
public class ScanRequestBase {
    public final RiskService curLocation;
    public final RiskService dstPos;
    public final int routeType;
    public final boolean isTrafficRequired;
    public final boolean isNaviBegin;
    public final int avoidJams;
    public final String abII;
    public final float avoidRadius;
    public final String routeId;
    public final String userId;
    public final int appType;
    public final boolean newItemNotify;
    /**
     * Held as the list passed in; the constructor does not copy it.
     */
    public final List<RiskParam> params;
    /**
     * Null when the shorter constructor was used.
     */
    public final String extendedParam;

    public ScanRequestBase(RiskService curLocation, RiskService dstPos, int routeType, boolean isTrafficRequired, boolean isNaviBegin, int avoidJams, String abII, float avoidRadius, String routeId, String userId, int appType, boolean newItemNotify, List<RiskParam> params) {
        // Delegates with extendedParam set to null, so both constructors fill every field the same
        // way.
        this(curLocation, dstPos, routeType, isTrafficRequired, isNaviBegin, avoidJams, abII, avoidRadius, routeId, userId, appType, newItemNotify, params, null);
    }

    public ScanRequestBase(RiskService curLocation, RiskService dstPos, int routeType, boolean isTrafficRequired, boolean isNaviBegin, int avoidJams, String abII, float avoidRadius, String routeId, String userId, int appType, boolean newItemNotify, List<RiskParam> params, String extendedParam) {
        this.curLocation = curLocation;
        this.dstPos = dstPos;
        this.routeType = routeType;
        this.isTrafficRequired = isTrafficRequired;
        this.isNaviBegin = isNaviBegin;
        this.avoidJams = avoidJams;
        this.abII = abII;
        this.avoidRadius = avoidRadius;
        this.routeId = routeId;
        this.userId = userId;
        this.appType = appType;
        this.newItemNotify = newItemNotify;
        this.params = params;
        this.extendedParam = extendedParam;
    }
}
