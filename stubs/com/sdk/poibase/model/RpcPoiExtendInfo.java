// Stand-in for the POI SDK's extended POI info bean (the server's "extend_info" JSON object).
package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBottomCardInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

public class RpcPoiExtendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Whether choosing this POI as drop-off opens the drop-off confirm page. */
    public boolean enableEnterConfirmDropOffPage;
    public StartBubbleInfo dropOffBubbleInfo;
    public StartBottomCardInfo dropOffCardInfo;
}
