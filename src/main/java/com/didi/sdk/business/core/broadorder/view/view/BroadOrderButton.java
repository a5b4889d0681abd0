package com.didi.sdk.business.core.broadorder.view.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.didi.sdk.tools.widgets.KfTextView;

/** A button of the broadcast-order card (continue, refuse). */
public class BroadOrderButton extends KfTextView {

    /**
     * Only the layout-inflation constructor exists; in code, pass null attrs.
     */
    public BroadOrderButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
