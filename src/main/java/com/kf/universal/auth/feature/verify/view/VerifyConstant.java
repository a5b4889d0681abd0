package com.kf.universal.auth.feature.verify.view;

/** Which verify view style the screen shows: 0 the original view, any other value V1. */
public class VerifyConstant {
    /**
     * Static, so one style holds for the whole process; it starts at 0.
     */
    private static int verifyStyle;

    public static int getVerifyStyle() {
        return verifyStyle;
    }

    public static void setVerifyStyle(int style) {
        verifyStyle = style;
    }
}
