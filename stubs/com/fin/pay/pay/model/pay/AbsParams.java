// Stand-in for the fin pay SDK's base pay params: the extInfo map and the utm info read from it.
package com.fin.pay.pay.model.pay;

import com.fin.pay.pay.FinPayUtmInfo;

import java.io.Serializable;
import java.util.Map;

public class AbsParams implements Serializable {
    public Map<String, String> extInfo;

    /** Null when the params carry no extInfo. */
    public FinPayUtmInfo getUtmInfo() {
        if (extInfo == null) {
            return null;
        }
        return new FinPayUtmInfo(extInfo.get("utmSource"), extInfo.get("utmMedium"),
                extInfo.get("utmCampaign"), extInfo.get("channelId"));
    }
}
