/*
 * Declares an RPC call whose body map is serialized to JSON with Gson and whose query map is sent
 * as query parameters, with an application/json content type. The response is decoded by
 * ResponseDeserializer and delivered as a String to the callback on the main thread; the
 * RpcService framework supplies the implementation.
 */
package app.rpc2;

import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.io.ResponseDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.peltelin.driver.util.ThreadType;

import java.util.Map;

import http.ContentTypeHeader;

public interface JsonQueryService extends RpcService {

    /**
     * 以 JSON 请求体发送请求
     *
     * @param bodyParams  请求体参数
     * @param queryParams 查询参数
     * @param callback    主线程回调，结果为字符串
     */
    @Serialization(GsonSerializer.class)
    @Deserialization(ResponseDeserializer.class)
    @ContentTypeHeader(contentType = "application/json")
    Object query(@BodyParameter("") Map<String, Object> bodyParams,
                 @QueryParameter("") Map<String, Object> queryParams,
                 @TargetThread(ThreadType.MAIN) Callback<String> callback);
}
