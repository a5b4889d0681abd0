/*
 * Integer code constants with no logic: seven codes valued 10001 through 10007, plus CODE_2, whose
 * value is 2.
 */
package app.codes;

public class ErrorCodes {

    public static final int CODE_10001 = 10001;

    public static final int CODE_10002 = 10002;

    public static final int CODE_10003 = 10003;

    public static final int CODE_2 = 0x2;

    public static final int CODE_10004 = 10004;

    public static final int CODE_10005 = 10005;

    public static final int CODE_10006 = 10006;

    public static final int CODE_10007 = 10007;

}
