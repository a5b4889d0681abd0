/*
 * trackEvent calls onEvent and then onEventSimple on the tracking thread; reportTrackError calls
 * onTrackError on the caller's thread.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

public interface ThirdPartyLoginTrackListener {

    void onEvent(AbsThirdPartyLoginBase login, String category, String action, Map<String, Object> params);

    void onEventSimple(AbsThirdPartyLoginBase login, String category, Map<String, Object> params);

    void onTrackError(String msg, AbsThirdPartyLoginBase login);
}
