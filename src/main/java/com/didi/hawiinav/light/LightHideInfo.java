/*
 * Pairs a countdown data object and a request id with a hide reason, and setReason returns this so
 * a reason can be chained onto construction.
 */
package com.didi.hawiinav.light;

public class LightHideInfo {
    public LightHideInfo(TrafficLightCountdownData data, int requestID) {
        this.data = data;
        this.requestID = requestID;
    }

    public TrafficLightCountdownData data;
    public int requestID;
    /**
     * Stays None until setReason is called.
     */
    public TrafficLightCountdownData.LightHideReasonEnum reason = TrafficLightCountdownData.LightHideReasonEnum.TrafficLightHideReason_None;

    public TrafficLightCountdownData.LightHideReasonEnum getReason() {
        return reason;
    }

    public LightHideInfo setReason(TrafficLightCountdownData.LightHideReasonEnum reason) {
        this.reason = reason;
        return this;
    }
}
