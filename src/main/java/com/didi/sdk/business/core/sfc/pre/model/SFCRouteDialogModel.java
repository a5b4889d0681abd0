package com.didi.sdk.business.core.sfc.pre.model;

import java.io.Serializable;

/** The route of a hitch-ride trip, as the route dialog shows it. */
public class SFCRouteDialogModel implements Serializable {
    /**
     * Serializable, so the model can be put in a Bundle or Intent.
     */
    public String title;
    public String content;
}
