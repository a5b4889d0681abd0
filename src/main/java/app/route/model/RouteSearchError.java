/*
 * Error record for a route search, holding a type, a code, a message and a detail. The message and
 * detail start as empty strings rather than null.
 */
package app.route.model;

public class RouteSearchError {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    /**
     * The timeout and unknown codes are 99998 and 99999, well above the small codes 1 to 4.
     */
    public static final int ERROR_TIMEOUT = 99998;
    public static final int ERROR_UNKNOWN = 99999;

    public static final String DOMAIN_CAR = "RouteSearchErrorDomainCar";
    public static final String DOMAIN_YZX = "RouteSearchErrorDomainYZX";
    public static final String DOMAIN_WALK = "RouteSearchErrorDomainWalk";
    public static final String DOMAIN_SCTX = "RouteSearchErrorDomainSCTX";

    public int errorType;
    public int errorCode;
    public String errorMessage = "";
    public String errorDetail = "";
}
