/*
 * Declares the asynchronous verification calls: checking a channel identity, binding a channel,
 * listing channels and exchanging an auth code for a union id. Each method returns nothing and
 * delivers its parsed bean through the supplied RpcService callback.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface IVerifyApi {
  void verifyIdentity(int channelId, int unifiedProductId, RpcService.Callback<IdentityBean> cb);

  void bindChannel(int channelId, String token, RpcService.Callback<BindUrlBean> cb);

  /**
   * 查询渠道列表
   *
   * @param productNo          作为 appSource 上传
   * @param ticketNo           作为 token 上传
   * @param unifiedProductId   业务线ID
   * @param ignoreCallingLimit 不上传
   * @param ignoreIdentities   不上传
   * @param cb                 回调
   */
  void queryChannelList(String productNo, String ticketNo, int unifiedProductId, boolean ignoreCallingLimit, int ignoreIdentities, RpcService.Callback<VerifyBean> cb);

  void code2UnionId(String appId, String authCode, RpcService.Callback<UnionIdBean> cb);

  /**
   * 使用默认参数查询渠道列表
   */
  void queryChannelListDefault(RpcService.Callback<VerifyBean> cb);

  /**
   * Variant of verifyIdentity that takes the token explicitly and adds one extra credential, whose
   * request key is chosen by opType.
   */
  void verifyIdentityWithType(int channelId, String ticketNo, int unifiedProductId,
                              int opType, String value, RpcService.Callback<IdentityBean> cb);
}
