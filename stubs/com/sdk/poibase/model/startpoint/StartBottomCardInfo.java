// Stand-in for the POI SDK's bottom-card texts bean.
package com.sdk.poibase.model.startpoint;

import com.sdk.poibase.model.ContentAndColor;

import java.io.Serializable;

public class StartBottomCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public ContentAndColor cardTop;
    public ContentAndColor cardBottom;
}
