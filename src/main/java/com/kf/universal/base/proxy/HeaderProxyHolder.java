/*
 * Holds one process-wide IHeaderProxy, which is null until set; each set replaces the previous
 * one.
 */
package com.kf.universal.base.proxy;

import com.kf.universal.base.open.proxy.IHeaderProxy;

public class HeaderProxyHolder {

    /**
     * Public, so it can also be assigned directly.
     */
    public static IHeaderProxy headerProxy = null;

    public static IHeaderProxy getHeaderProxy() {
        return headerProxy;
    }

    public static void setHeaderProxy(IHeaderProxy headerProxy) {
        HeaderProxyHolder.headerProxy = headerProxy;
    }
}
