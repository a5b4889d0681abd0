/*
 * Receives every non-empty message passed to ThirdPartyLoginManager.log.
 */
package com.didi.thirdpartylogin.base;

public interface ThirdPartyLoginLogListener {
    void onLog(String tag);
}
