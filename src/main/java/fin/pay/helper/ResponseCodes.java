/*
 * Holds integer response codes as public constants, each named by its own value, so callers can
 * compare a response code against a named field instead of a bare literal.
 */
package fin.pay.helper;

/**
 * 响应码常量
 */
public class ResponseCodes {

    /**
     * Each name repeats its value, so changing a number means renaming the field as well.
     */
    public static final int CODE_800 = 800;

    public static final int CODE_444 = 444;

    public static final int CODE_555 = 555;

    public static final int CODE_20002 = 20002;

    public static final int CODE_511 = 511;

    public static final int CODE_201 = 201;

    public static final int CODE_607 = 607;

    public static final int CODE_700 = 700;

    public static final int CODE_701 = 701;

    public static final int CODE_14002 = 14002;

    public static final int CODE_10003 = 10003;

    public static final int CODE_140202 = 140202;

    public static final int CODE_70009 = 70009;

    public static final int CODE_70007 = 70007;

    public static final int CODE_190005 = 190005;

    public static final int CODE_200 = 200;
}
