// Stand-in for the map SDK's bitmap helper: density factors and rescaling of xxhdpi art to the screen's density.
package com.didi.hawaii.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class BitmapUtil {
    /** Screen density relative to xhdpi (density 2.0). */
    public static float fDensityXH = Resources.getSystem().getDisplayMetrics().density / 2.0f;

    private BitmapUtil() {
    }

    /** Rescales a bitmap drawn for xxhdpi (density 3.0) to the screen's density; the same bitmap when no change is needed. */
    public static Bitmap adaptFromXXhResource(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float scale = Resources.getSystem().getDisplayMetrics().density / 3.0f;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
