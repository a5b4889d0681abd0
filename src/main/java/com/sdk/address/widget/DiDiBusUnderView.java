package com.sdk.address.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The coloured line under a transit tag: fills its bounds with the colour set by setUnderColor. */
public class DiDiBusUnderView extends View {
    private final Paint paint = new Paint();

    public DiDiBusUnderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Grey until setUnderColor is called.
        paint.setColor(Color.GRAY);
    }

    /** Takes a colour string such as "#FF0000"; a bad one throws IllegalArgumentException. */
    public void setUnderColor(String color) {
        paint.setColor(Color.parseColor(color));
        // Redraws so the new colour shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the whole view, so its height sets the line's thickness.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
