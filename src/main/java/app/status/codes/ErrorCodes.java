/*
 * Shared error codes from -1 to -9 as mutable static fields, plus defaultCode, which starts at
 * zero.
 */
package app.status.codes;

public class ErrorCodes {
    public static int negativeOne= -1;
    public static int negativeTwo=-2;
    public static int negativeThree=-3;
    public static int negativeFour=-4;
    public static int negativeFive=-5;
    public static int negativeSix=-6;
    public static int negativeSeven=-7;
    public static int negativeEight=-8;
    public static int negativeNine=-9;
    public static int defaultCode;
}
