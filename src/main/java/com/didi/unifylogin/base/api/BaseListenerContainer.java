/*
 * Keeps the network parameter, network mode and log listeners in static fields.
 * LoginBaseFacade.init sets all three at once. Each getter returns null until its setter has run.
 */
package com.didi.unifylogin.base.api;

import com.didi.unifylogin.base.log.LogListener;
import com.didi.unifylogin.base.net.LoginNetModeListener;
import com.didi.unifylogin.base.net.LoginNetParamListener;

public class BaseListenerContainer {

    /**
     * Public as well as settable, so a direct assignment is seen by the getter.
     */
    public static LoginNetParamListener paramListener;

    public static LoginNetModeListener modeListener;

    public static LogListener logListener;

    public static void setParamListener(LoginNetParamListener paramListener) {
        BaseListenerContainer.paramListener = paramListener;
    }

    public static void setModeListener(LoginNetModeListener modeListener) {
        BaseListenerContainer.modeListener = modeListener;
    }

    public static void setLogListener(LogListener logListener) {
        BaseListenerContainer.logListener = logListener;
    }

    public static LoginNetParamListener getParamListener() {
        return paramListener;
    }

    public static LoginNetModeListener getModeListener() {
        return modeListener;
    }

    public static LogListener getLogListener() {
        return logListener;
    }
}
