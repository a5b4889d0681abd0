package com.kf.universal.base.open.proxy;

import android.content.Context;

import java.util.HashMap;

/**
 *
 * 接口参数代理接口
 *
 */
public interface IParamProxy {
    /**
     * @return token信息
     */
    String getToken(Context context);

    /**
     * @return 请求接口时需要的参数
     */
    HashMap<String, Object> getParams(Context context);
}
