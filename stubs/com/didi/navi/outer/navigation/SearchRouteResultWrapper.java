// Stand-in for the navigation SDK's route-search result: the routes found and the error text.
package com.didi.navi.outer.navigation;

import java.util.List;

public class SearchRouteResultWrapper {
    public List<?> routes;
    public String errMessage;

    public List<?> getRoutes() {
        return routes;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
