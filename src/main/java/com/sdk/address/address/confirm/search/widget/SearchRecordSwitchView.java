package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The switch on the search page that turns the search record on or off.
 */
public class SearchRecordSwitchView extends FrameLayout {
    /**
     * Only the layout-inflation constructor exists, so this view is built from XML.
     */
    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
