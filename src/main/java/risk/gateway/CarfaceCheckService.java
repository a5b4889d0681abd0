/*
 * Declares an RPC service with one call that sends oneId, bizCode, token and dataJson as body
 * parameters to a risk-gateway carface check path, with a JSON content type header. The request
 * goes through BizAccessInterceptor. It is written by ResponseSerializer, the response is read by
 * ResponseDeserializer, and the callback is marked to run on the main thread.
 */
package risk.gateway;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.io.ResponseDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.peltelin.driver.util.ThreadType;

import java.util.Map;

import annotation.ContentTypeHeader;

import serializer.ResponseSerializer;

@Interception(BizAccessInterceptor.class)
public interface CarfaceCheckService extends RpcService {

   /**
    * The map is bound under an empty query parameter name, and the String result arrives through
    * the callback.
    */
   @Path("sec/risk-gateway/common/dd_carface_check_sdk_jalnovel")
   @Deserialization(ResponseDeserializer.class)
   @Serialization(ResponseSerializer.class)
   @ContentTypeHeader(contentType = "application/json")
   Object checkCarface(@BodyParameter("oneId") String oneId, @BodyParameter("bizCode") int bizCode, @BodyParameter("token") String token, @BodyParameter("dataJson") String dataJson, @QueryParameter("") Map<String, Object> queryParams, @TargetThread(ThreadType.MAIN) Callback<String> callback);
}
