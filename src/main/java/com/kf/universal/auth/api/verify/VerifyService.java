/*
 * Declares the HTTP endpoints behind VerifyApiImpl as an RpcService whose factory-built proxy
 * sends each map as the request body. The proxy decodes the JSON response with Gson into the
 * callback's bean type and delivers the callback on the main thread. Relative paths resolve
 * against the base URL of the proxy that calls them, and the class-level annotation sets a 30000
 * ms connect timeout.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonResponseDeserializer;
import com.didichuxing.foundation.gson.GsonRequestSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpRequestSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.peltelin.driver.util.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

import annotation.ContentTypeHeader;

@Timeout(connectTimeout = 30000)
public interface VerifyService extends RpcService {
  /**
   * This is the versioned path; verifyIdentityWithType posts to the unversioned
   * /channel/identity/verify instead.
   */
  @Path("/v2/channel/identity/verify")
  @Serialization(HttpRequestSerializer.class)
  @ContentTypeHeader
  @Deserialization(GsonResponseDeserializer.class)
  Object verifyIdentity(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<IdentityBean> callback);

  @Path("/channel/bind")
  @Serialization(HttpRequestSerializer.class)
  @ContentTypeHeader
  @Deserialization(GsonResponseDeserializer.class)
  Object bindChannel(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<BindUrlBean> callback);

  /**
   * Unlike the other methods, this one serializes with GsonRequestSerializer. The same map is also
   * annotated as both body and query parameters.
   */
  @Path("/v2/channel/list")
  @Serialization(GsonRequestSerializer.class)
  @ContentTypeHeader
  @Deserialization(GsonResponseDeserializer.class)
  Object queryChannelList(@BodyParameter("") @QueryParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<VerifyBean> callback);

  /**
   * Reached only through commonService, so it resolves against that proxy's base URL.
   */
  @Path("/webapp/platform/oauth2/code2UnionId")
  @Serialization(HttpRequestSerializer.class)
  @ContentTypeHeader
  @Deserialization(GsonResponseDeserializer.class)
  Object code2UnionId(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<UnionIdBean> callback);

  @Path("/channel/identity/verify")
  @Serialization(HttpRequestSerializer.class)
  @ContentTypeHeader
  @Deserialization(GsonResponseDeserializer.class)
  Object verifyIdentityWithType(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<IdentityBean> callback);

}
