/*
 * Declares an RPC service whose one call sends a map as a JSON request body and hands the
 * deserialized RecoderInfoResponse to a callback. Gson handles both directions. The type-level
 * annotations attach an interceptor, a custom transporter and timeouts to every call, and the
 * content-type annotation adds a fixed request header.
 */
package app.rpc;

import com.didi.loc.btclient.btinfo.RecoderInfoResponse;
import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.util.Map;

import annotation.ContentTypeHeader;

/**
 * Each timeout is 10000 ms, so connect, read and write are each capped at 10 seconds.
 */
@Interception(UrlRpcInterceptorV2.class)
@Timeout(connectTimeout = 10000, readTimeout = 10000, writeTimeout = 10000)
@Transportation(RootCATransporter.class)
public interface RecorderInfoRpc extends RpcService {

    /**
     * Five consecutive negative codes, from -1 down to -5.
     */
    int ERROR_CODE_MINUS_1 = -1;
    int ERROR_CODE_MINUS_2 = -2;
    int ERROR_CODE_MINUS_3 = -3;
    int ERROR_CODE_MINUS_4 = -4;
    int ERROR_CODE_MINUS_5 = -5;

    /**
     * The two key strings share one prefix and differ only in their suffix.
     */
    String EXTRA_INFO_RE_CODE_KEY = "RequestRecorderInfoService.EXTRA_INFO_RE_CODE";

    String EXTRA_INFO_EXCEPT_MSG = "RequestRecorderInfoService.EXTRA_INFO_EXCEPT_MSG";

    /**
     * 以JSON请求体发送记录仪信息请求
     */
    @Serialization(GsonSerializer.class)
    @Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    @ContentTypeHeader(contentType = "application/json",
            headers = "didi-header-rid:0000D001-0000-1000-8000-00805F9B34FB")
    void uploadRecorderInfo(@BodyParameter("") Map<String, Object> data, Callback<RecoderInfoResponse> callback);
}
