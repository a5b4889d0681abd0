/*
 * Holds one process-wide IParamProxy, which is null until set; PayProxyHolder.setParamProxy stores
 * its wrapper here.
 */
package com.kf.universal.base.proxy;

import com.kf.universal.base.open.proxy.IParamProxy;

public class ParamProxyHolder {

    /**
     * Public, so it can also be assigned directly.
     */
    public static IParamProxy paramProxy = null;

    public static  IParamProxy getParamProxy() {
        return paramProxy;
    }

    public static void setParamProxy(IParamProxy paramProxy) {
        ParamProxyHolder.paramProxy = paramProxy;
    }
}
