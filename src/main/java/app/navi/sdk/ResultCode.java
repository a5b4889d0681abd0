/*
 * Integer outcome codes: -1 for error, 0 for pending, 1 for success.
 */
package app.navi.sdk;

public class ResultCode {
    public static final int ERROR = -1;
    public static final int PENDING = 0;
    public static final int SUCCESS = 1;
}
