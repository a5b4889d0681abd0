/*
 * Builds a request map for each verification call and hands it to one of two VerifyService proxies
 * created in the constructor. payService handles identity, binding and channel listing, and
 * commonService handles only the code-to-union-id exchange. Most calls nest the base parameters
 * from PayBaseParamUtil under publicParam. The channel list call instead uses that map itself as
 * the request. Numeric ids are always sent as strings, and results arrive asynchronously through
 * the caller's callback.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.PayBaseParamUtil;

import java.util.HashMap;

public class VerifyApiImpl implements IVerifyApi {
    /**
     * Used to build both proxies in the constructor and to read the base parameters and the stored
     * token on later calls.
     */
    public Context context;

    public static final String PRICE_KEY = "price";
    public static final String SOURCE_KEY = "source";

    //-----网络接口的key---------
    public static final String AUTH_CODE_KEY = "auth_code";
    public static final String OPEN_KEY_PARAM = "open_key";
    public static final String APP_ID_KEY = "app_id";
    public static final String UNIFIED_PRODUCT_ID_KEY = "unifiedProductId";
    public static final String OPEN_ID_KEY = "open_id";
    public static final String CODE_KEY = "code";
    public static final String APP_SOURCE_KEY = "appSource";

    public static final String CHANNEL_ID_KEY = "channel_id";
    public static final String TOKEN_KEY = "token";

    public static final String PUBLIC_PARAM_KEY = "publicParam";
    public static final String BUSINESS_CHANNEL_LIST_KEY = "businessChannelList";
    public static final String CALLER_KEY = "caller";
    public static final String PARAMS_KEY = "params";

    /**
     * Values accepted by verifyIdentityWithType; each one selects which request key carries the
     * caller's value.
     */
    public static final String OP_TYPE_KEY = "op_type";
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final int OP_TYPE_OPEN_KEY = 3;

    /**
     * Both proxies share the VerifyService interface but have different base URLs, so a given
     * VerifyService path resolves against whichever proxy calls it.
     */
    public VerifyService payService;
    public VerifyService commonService;

    public VerifyApiImpl(Context context) {
        this.context = context;
        payService = new RpcServiceFactory(context).create(VerifyService.class, "https://pay.example/web_wallet/passenger/pay");
        // 目前仅供 授权码 换取unionId使用
        commonService = new RpcServiceFactory(context).create(VerifyService.class, "https://common.example");
    }

    /**
     * Returns the map from PayBaseParamUtil.getBaseParams as is. queryChannelList writes its own
     * keys into this map, while the other calls nest it under publicParam.
     */
    public final HashMap<String, Object> getPublicParam() {
        return PayBaseParamUtil.getBaseParams(context);
    }

    @Override
    public void verifyIdentity(int channelId, int unifiedProductId, RpcService.Callback<IdentityBean> cb) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike bindChannel, the token here is read from the stored params through
        // PayBaseParamUtil rather than passed in by the caller.
        params.put(TOKEN_KEY, PayBaseParamUtil.getParam(context, TOKEN_KEY));
        params.put(CHANNEL_ID_KEY, String.valueOf(channelId));
        params.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        params.put(PUBLIC_PARAM_KEY, getPublicParam());
        payService.verifyIdentity(params, cb);
    }

    @Override
    public void bindChannel(int channelId, String token, RpcService.Callback<BindUrlBean> cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN_KEY, token);
        params.put(CHANNEL_ID_KEY, String.valueOf(channelId));
        params.put(PUBLIC_PARAM_KEY, getPublicParam());
        payService.bindChannel(params, cb);
    }

    @Override
    public void queryChannelList(String productNo, String ticketNo, int unifiedProductId, boolean ignoreCallingLimit, int ignoreIdentities, RpcService.Callback<VerifyBean> cb) {
        // Token, unifiedProductId and appSource sit at the top level beside the base parameters.
        // ignoreCallingLimit and ignoreIdentities are accepted but never put into the map.
        HashMap<String, Object> params = getPublicParam();
        params.put(TOKEN_KEY, ticketNo);
        params.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        params.put(APP_SOURCE_KEY, productNo);

        payService.queryChannelList(params, cb);
    }

    @Override
    public void code2UnionId(String appId, String authCode, RpcService.Callback<UnionIdBean> cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE_KEY, authCode);
        params.put(SOURCE_KEY, "weixin_mini");
        params.put(CALLER_KEY, "pay_verify");
        params.put(APP_ID_KEY, appId);
        commonService.code2UnionId(params, cb);
    }

    @Override
    public void queryChannelListDefault(RpcService.Callback<VerifyBean> cb) {
        // The map gets null for token and appSource and the string "0" for unifiedProductId.
        queryChannelList(null, null, 0, false, 0, cb);
    }

    @Override
    public void verifyIdentityWithType(int channelId, String ticketNo, int unifiedProductId, int opType, String value, RpcService.Callback<IdentityBean> cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN_KEY, ticketNo);
        params.put(CHANNEL_ID_KEY, String.valueOf(channelId));
        params.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));

        // An empty key marks an unknown opType. For example, opType 4 falls to default, so neither
        // op_type nor value is added and the request carries only token, channel_id,
        // unifiedProductId and publicParam.
        String optionKey = "";
        switch (opType) {
            case OP_TYPE_OPEN_ID:
                optionKey = OPEN_ID_KEY;
                break;
            case OP_TYPE_AUTH_CODE:
                optionKey = AUTH_CODE_KEY;
                break;
            case OP_TYPE_OPEN_KEY:
                optionKey = OPEN_KEY_PARAM;
                break;
            default:
                break;
        }
        // For example, opType 2 adds op_type "2" and puts value under auth_code.
        if (!TextUtils.isEmpty(optionKey)) {
            params.put(OP_TYPE_KEY, String.valueOf(opType));
            params.put(optionKey, value);
        }
        params.put(PUBLIC_PARAM_KEY, getPublicParam());
        payService.verifyIdentityWithType(params, cb);

    }
}
