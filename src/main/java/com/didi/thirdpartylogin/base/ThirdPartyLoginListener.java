/*
 * Callbacks for one login attempt; AbsThirdPartyLoginBase calls onTokenSuccess or onFailure once,
 * then drops the listener.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

public interface ThirdPartyLoginListener {
    void onTokenSuccess(String token, String avator);
    void onSuccess(ThirdPartyLoginResp resp);
    void onFailure(Exception errMsg);
}
