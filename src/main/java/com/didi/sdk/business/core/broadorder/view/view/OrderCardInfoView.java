package com.didi.sdk.business.core.broadorder.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/** The body of the broadcast-order card that holds the order's details. */
public class OrderCardInfoView extends LinearLayout {

    public OrderCardInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set after super reads the attributes, so it overrides any orientation given in layout
        // XML.
        setOrientation(VERTICAL);
    }
}
