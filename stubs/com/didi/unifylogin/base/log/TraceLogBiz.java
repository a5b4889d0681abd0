// Stand-in for the passport SDK's trace log: hands each line to the log listener set at LoginBaseFacade.init.
package com.didi.unifylogin.base.log;

import com.didi.unifylogin.base.api.BaseListenerContainer;

public final class TraceLogBiz {
    private static final TraceLogBiz INSTANCE = new TraceLogBiz();

    public static TraceLogBiz getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        LogListener listener = BaseListenerContainer.getLogListener();
        if (listener != null) {
            listener.onLog(msg);
        }
    }
}
