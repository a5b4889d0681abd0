/*
 * Null-tolerant accessors for a route search result: the error text, with a fixed placeholder when
 * the wrapper is null, and the first route, or null when there is no wrapper or no routes.
 */
package app.log;

import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import navigation.NaviRoute;

public class RouteResultHelper {
    public static String getErrorMessage(SearchRouteResultWrapper wrapper) {
        return (wrapper != null) ? wrapper.getErrMessage() : "searchRouteResultWrapper==null";
    }

    public static NaviRoute firstRoute(SearchRouteResultWrapper wrapper) {
        return (wrapper != null && wrapper.getRoutes() != null && wrapper.getRoutes().size() > 0) ? (NaviRoute) wrapper.getRoutes().get(0) : null;
    }
}
