/*
 * Assembles the parameter map sent with payment requests and hands it, together with a request
 * object, to HttpHelper.buildParams; it also creates RPC services bound to the base URL.
 * buildBaseParams gathers device and app details, the pay params and values from PayBaseParamUtil
 * on every call, and sendRequest layers caller parameters on top. The constructor initializes
 * SystemUtil with the context before any of its getters are used.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import device.SuuidProvider;

import app.common.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

import appid.AppUniIdHelper;

public class HttpManager {

    public static final String TAG = "HttpManager";

    public HttpHelper httpHelper;
    public Context context;
    public UniversalPayParams payParams;
    public String baseUrl;

    public HttpManager(Context context, UniversalPayParams payParams, String url) {
        SystemUtil.init(context);
        this.context = context;
        httpHelper = new HttpHelper();
        this.payParams = payParams;
        this.baseUrl = url;
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());

        // Without payParams, the oid, product_id and access_key_id keys are absent. bid and
        // accessKeyId are turned into strings by concatenating them with an empty string.
        if (payParams != null) {
            params.put("oid", payParams.oid);
            params.put("product_id", "" + payParams.bid);
            params.put("access_key_id", "" + payParams.accessKeyId);
            params.put("token", payParams.outToken);
        }

        // These puts run after the payParams block, so their values win on shared keys, and token
        // ends up as the PayBaseParamUtil value rather than outToken. An exception stops the rest
        // of this block but keeps the keys already put, and the map is still returned.
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", SuuidProvider.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            params.put("token", PayBaseParamUtil.getParam(context, "token"));
            params.put("app_uni_id", AppUniIdHelper.getAppUniId(context));

            Map<String, Object> extraParams = PayBaseParamUtil.getExtraParams(context);
            // Extra params are copied last and can override any earlier key. Entries with a null
            // key or value are skipped, and values are stored through toString.
            for(Map.Entry<String, Object> entry : extraParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Keep the auth token out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return params;
    }

    public Map<String, Object> sendRequest(@Nullable Map<String, String> requestParams, Object request) {
        Map<String, String> params = buildBaseParams();
        if (!CollectionUtils.isEmpty(requestParams)) {
            // Caller keys are added after the base ones, so they replace base values that share
            // the same key.
            params.putAll(requestParams);
        }
        return httpHelper.buildParams(params, request);
    }

    public <T extends RpcService> T createService(Class<T> serviceClass) {
        // A new factory is made on each call, and the service targets the baseUrl passed to the
        // constructor.
        RpcServiceFactory factory = new RpcServiceFactory(context);
        return factory.create(serviceClass, baseUrl);
    }

    public Map<String, Object> sendBaseRequest(Object request) {
        Map<String, String> params = buildBaseParams();
        // Same as sendRequest, but with no caller parameters merged in.
        return httpHelper.buildParams(params, request);
    }
}
