// Stand-in for the voice assistant SDK's parsed server action: what to do, and the tip to show
// while it keeps listening.
package com.didi.map.sdk.assistant.net.action;

import java.io.Serializable;

public class ActionResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public String action;
    public String keepListenTip;
}
