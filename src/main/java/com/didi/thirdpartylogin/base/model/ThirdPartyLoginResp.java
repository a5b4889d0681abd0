package com.didi.thirdpartylogin.base.model;

/**
 * What a login platform answers on success: its token and the account's avatar.
 */
public class ThirdPartyLoginResp {
    /**
     * Plain public fields with no defaults; either may stay null.
     */
    public String token;
    public String avatar;
}
