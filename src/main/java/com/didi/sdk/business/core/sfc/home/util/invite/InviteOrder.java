package com.didi.sdk.business.core.sfc.home.util.invite;

/** A hitch-ride order the driver invites: what createInvite and queryStriveStatus send. */
public class InviteOrder {
    public String oid;
    public String pushToken;
    public String reportOper;
    public String travelId;
    /**
     * Boxed types let an unset time or seat count stay null.
     */
    public Long startTime;
    public Integer seatCount;
    public String gvid;
}
