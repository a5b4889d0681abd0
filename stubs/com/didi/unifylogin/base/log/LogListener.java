// Stand-in for the passport SDK's log listener: where the module's log lines go.
package com.didi.unifylogin.base.log;

public interface LogListener {
    void onLog(String msg);
}
