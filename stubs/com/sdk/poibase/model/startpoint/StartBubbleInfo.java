// Stand-in for the POI SDK's map-bubble texts bean.
package com.sdk.poibase.model.startpoint;

import com.sdk.poibase.model.ContentAndColor;

import java.io.Serializable;

public class StartBubbleInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public ContentAndColor bubbleTop;
    public ContentAndColor bubbleBottom;
}
