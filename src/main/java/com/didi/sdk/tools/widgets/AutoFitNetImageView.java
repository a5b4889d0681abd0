package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** A net image view that keeps the picture's aspect ratio within its bounds. */
public class AutoFitNetImageView extends NetImageView {

    public AutoFitNetImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With adjusted view bounds, a wrap_content side follows the loaded picture's aspect
        // ratio.
        setAdjustViewBounds(true);
    }
}
