/*
 * Holds fixed route labels and normalises a route name. A recognised label becomes the
 * CURRENT_ROUTE text when isCurrent is set, or the ROUTE_TWO text when value is below 3; any other
 * name is returned unchanged.
 */
package app.navi.route;

public class RouteNames {
    public static final String CURRENT_ROUTE = "当前路线";
    public static final String ROUTE_ONE = "路线一";
    public static final String ROUTE_TWO = "路线二";
    public static final String ROUTE_THREE = "路线三";
    public static final String ALTERNATIVE_ROUTE = "备选";

    /**
     * The numbered labels must match exactly, while the alternative label may appear anywhere in
     * the name; a null name throws at contains.
     */
    public static boolean isRouteName(String name) {
        return ROUTE_ONE.equals(name) ||
               ROUTE_TWO.equals(name) ||
               ROUTE_THREE.equals(name) ||
               name.contains(ALTERNATIVE_ROUTE);
    }

    public static String normalizeRouteName(boolean isCurrent, int value, String routeName) {
        // 判断是否是路由名称
        if (isRouteName(routeName)) {
            if (isCurrent) {
                return "当前路线";
            } else if(value < 3){
                return "路线二";
            }
        }
        return routeName;
    }
}
