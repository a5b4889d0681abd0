// Stand-in for the carrier one-key login SDK's base: a login platform that signs in with the SIM's number.
package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {
    public AbsOneKeyLogin(String appId) {
        super(appId);
    }
}
