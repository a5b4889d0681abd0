/*
 * Registration point through which the host supplies the request parameter proxy and the header
 * proxy. Each setter stores into the static slot of ParamProxyHolder or HeaderProxyHolder,
 * replacing any earlier value.
 */
package com.kf.universal.base.open;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kf.universal.base.open.proxy.IHeaderProxy;
import com.kf.universal.base.open.proxy.IParamProxy;
import com.kf.universal.base.proxy.HeaderProxyHolder;
import com.kf.universal.base.proxy.ParamProxyHolder;
import com.kf.universal.base.singleton.SingletonHolder;

import java.util.HashMap;

/**
 * 通用支付相关代理注册类
 */
public class PayProxyHolder {

    private PayProxyHolder() {
    }

    /**
     * The instance comes from SingletonHolder; the constructor is private.
     */
    public static PayProxyHolder getInstance() {
        return SingletonHolder.get(PayProxyHolder.class);
    }

    /**
     * 注册接口参数代理，token 会一并放入参数中
     */
    public void setParamProxy(@Nullable final IParamProxy paramProxy) {
        // A wrapper is stored even for a null argument, so after this call the held param proxy is
        // non-null.
        ParamProxyHolder.setParamProxy(new IParamProxy() {
            @Override
            public String getToken(Context context) {
                return paramProxy == null ? "" : paramProxy.getToken(context);
            }

            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> map = new HashMap<>();
                // The token goes in first, so a token key in the proxy's own params replaces it.
                map.put("token", getToken(context));
                // A null proxy or a null result leaves a map holding only the token.
                HashMap<String, Object> arg = paramProxy == null ? null : paramProxy.getParams(context);
                if (arg != null) {
                    map.putAll(arg);
                }
                return map;
            }
        });
    }

    /**
     * 注册接口头部代理
     */
    public void setHeaderProxy(@Nullable IHeaderProxy headerProxy) {
        HeaderProxyHolder.setHeaderProxy(headerProxy);
    }
}
