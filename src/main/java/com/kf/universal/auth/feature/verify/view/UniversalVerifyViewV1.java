package com.kf.universal.auth.feature.verify.view;

import android.content.Context;

/** The V1 style of the verify view; it behaves as the original one. */
public class UniversalVerifyViewV1 extends UniversalVerifyView {
    /**
     * Adds nothing of its own; it is chosen when the verify style is non-zero.
     */
    public UniversalVerifyViewV1(Context context) {
        super(context);
    }
}
