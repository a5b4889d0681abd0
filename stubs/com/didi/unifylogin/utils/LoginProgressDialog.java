// Stand-in for the passport SDK's loading dialog: the stand-in screens show none, so there is nothing to dismiss.
package com.didi.unifylogin.utils;

public final class LoginProgressDialog {
    private LoginProgressDialog() {
    }

    public static void dismiss() {
    }
}
