/*
 * Host-supplied environment source; when one is registered it overrides LoginUrlProvider's debug
 * flag.
 */
package com.didi.unifylogin.base.net;

public interface LoginNetModeListener {

    /**
     * 获取当前环境
     *
     * @return 当前环境
     */
    LoginEnvironment getEnvironment();

}
