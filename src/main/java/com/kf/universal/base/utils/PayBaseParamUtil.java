package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.open.proxy.IParamProxy;
import com.kf.universal.base.proxy.ParamProxyHolder;

import device.SuuidProvider;

import java.util.HashMap;
import java.util.Map;

/** Request values that the host hands in through the param proxy set in PayProxyHolder. */
public final class PayBaseParamUtil {

    private PayBaseParamUtil() {
    }

    /** The token from the proxy's getToken, other keys from its params; suuid falls back to the device's. */
    public static String getParam(Context context, String key) {
        IParamProxy proxy = ParamProxyHolder.getParamProxy();
        Object value = null;
        if (proxy != null) {
            value = "token".equals(key) ? proxy.getToken(context) : getExtraParams(context).get(key);
        }
        if (value == null && "suuid".equals(key)) {
            value = SuuidProvider.getSuuid();
        }
        return value == null ? "" : value.toString();
    }

    public static Map<String, Object> getExtraParams(Context context) {
        IParamProxy proxy = ParamProxyHolder.getParamProxy();
        Map<String, Object> params = proxy == null ? null : proxy.getParams(context);
        return params == null ? new HashMap<String, Object>() : params;
    }
}
