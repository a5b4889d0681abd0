/*
 * Contract for a route planner that serializes itself to bytes, reports its kind (PLAN_KIND_0 or
 * PLAN_KIND_1) and returns a planned route as a string.
 */
package app.route2;

import androidx.annotation.Nullable;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface RoutePlanner {

    int PLAN_KIND_0 = 0;
    int PLAN_KIND_1 = 1;

    byte[] toByteArray() throws NavigationPlanException;

    int getKind();

    /**
     * 请求路线
     *
     * @param kind          路线请求类型
     * @param driverReqJson 请求参数
     */
    String planRoute(boolean t, int kind, @Nullable DriverRouteParamReq driverReqJson) throws Error;

}
