/*
 * Builds a one-level JSON object string of view parameters, or "{}" when the session, route
 * manager, vision points or vision frame is missing. The first four vision points from the session
 * go to the route manager to get a vision frame. That frame and the route summary are then
 * combined with the match status, the vision flags, the matched speed (0 if absent), the current
 * time divided by 1000 and a config switch. Together these fill fixed keys in a fixed order.
 */
package app.navi.route;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;
import flag.NaviFlag;

/**
 * 构建bestViewParam参数的类
 */
public final class BestViewParams {
    public static final String EMPTY_JSON = "{}";
    
    public static String buildParams(NaviSession session,
                                   RouteManager routeManager,
                                   boolean mapMatchStatus,
                                   NaviFlag naviFlag,
                                   match.MatchedRouteInfo matchedRouteInfo) {
        
        if (session == null || routeManager == null) {
            return EMPTY_JSON;
        }
        
        LatLng[] buffer = session.getVisionPoints();
        // With fewer than four vision points the four arguments of getVisionFrame cannot be
        // filled, so an empty object is returned.
        if (buffer == null || buffer.length < 4) {
            return EMPTY_JSON;
        }
        
        navdata.NaviData.VisionFrame bestView = routeManager.getVisionFrame(
                buffer[0], buffer[1], buffer[2], buffer[3]);
        
        navdata.NaviData.RouteSummary visionState = routeManager.getVisionState();
            
        if (bestView == null) {
            return EMPTY_JSON;
        }
        
        float curSpeed = (matchedRouteInfo == null) ? 0f : matchedRouteInfo.getSpeed();
        
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Flags are flattened to 0 or 1, and trackingMode is inverted so a matched map gives 0.
        // bestVisionDist counts only for an interactive frame, and a null summary gives
        // nextTurnDist 0.
        sb.append("\"bestVisionDist\":").append(bestView.isInteract ? bestView.bestVisionDist : 0)
          .append(",\"trackingMode\":").append(mapMatchStatus ? 0 : 1)
          .append(",\"visionMode\":").append((naviFlag.getVisionMode() == 1 && naviFlag.getVisionStatus() == 1) ? 1 : 0)
          .append(",\"curSpeed\":").append(curSpeed)
          .append(",\"timestamp\":").append(HWSystem.currentTime() / 1000L)
          .append(",\"nextTurnDist\":").append((visionState != null) ? visionState.nextTurnDist : 0)
          .append(",\"repairRoute\":").append(com.didi.hawiinav.common.utils.NavConfig.isRepairRouteEnabled() ? 1 : 0)
          .append("}");
        
        HWLog.i("BestViewParam", "interaction=" + bestView.interaction 
                + ", isInteract=" + bestView.isInteract + ", nextTurnDist=" + (visionState == null ? "null" :
                        String.valueOf(visionState.nextTurnDist)));
        
        return sb.toString();
    }
}
