package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** A net image view clipped to its rounded outline. */
public class RoundImageView extends NetImageView {

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
