/*
 * Singleton whose instance is created when the nested holder class is first initialized. The JVM
 * runs that initialization only once. init registers the listeners from a LoginBaseParam and sets
 * debug mode on LoginUrlProvider, and log forwards messages to TraceLogBiz.
 */
package com.didi.unifylogin.base.api;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.log.TraceLogBiz;
import com.didi.unifylogin.base.net.LoginUrlProvider;

public class LoginBaseFacade {

    private LoginBaseFacade() {}

    public static LoginBaseFacade getInstance() {
        return ApiFacadeHolder.getInstance();
    }

    public static class ApiFacadeHolder {
        public static final LoginBaseFacade INSTANCE = new LoginBaseFacade();

        private ApiFacadeHolder() {}

        public static LoginBaseFacade getInstance() {
            return INSTANCE;
        }
    }

    /**
     * All three listeners are overwritten every time, so a null field in param clears a listener
     * set earlier.
     */
    public void init(@NonNull LoginBaseParam param) {

        BaseListenerContainer.setParamListener(param.paramListener);
        BaseListenerContainer.setLogListener(param.logListener);
        BaseListenerContainer.setModeListener(param.modeListener);

        LoginUrlProvider.setDebugMode(param.testMode);
    }

    public void log(String msg) {
        TraceLogBiz.getInstance().log(msg);
    }
}
