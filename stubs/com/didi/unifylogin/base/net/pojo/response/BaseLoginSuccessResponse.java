// Stand-in for the passport SDK's login-success response bean.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class BaseLoginSuccessResponse {
    public String ticket;
    public String uid;
    public int role;
    public int countryId;
    /** Seconds the ticket stays valid. */
    public long expiresIn;
    public List<AllBizStatusData.BizInfo> bizInfos;
}
