// Stand-in for the passport SDK's log helper: lines go through TraceLogBiz.
package com.didi.unifylogin.utils;

import com.didi.unifylogin.base.log.TraceLogBiz;

public final class LoginLog {
    private LoginLog() {
    }

    public static void log(String msg) {
        TraceLogBiz.getInstance().log(msg);
    }
}
