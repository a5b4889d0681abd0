// Stand-in for the host SDK's bitmap helper: resizes a bitmap to a target size.
package com.didi.sdk.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapUtil {
    /**
     * Scales the bitmap to width x height; CENTER_CROP keeps the aspect ratio and cuts the centre,
     * any other type stretches. The source is recycled when asked and a new bitmap was made.
     */
    public static Bitmap resizeBitmap(Bitmap src, float width, float height, ImageView.ScaleType scaleType, boolean recycle) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Bitmap out;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale = Math.max(width / src.getWidth(), height / src.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(w, Math.round(src.getWidth() * scale)),
                    Math.max(h, Math.round(src.getHeight() * scale)), true);
            out = Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
            if (scaled != out && scaled != src) {
                scaled.recycle();
            }
        } else {
            out = Bitmap.createScaledBitmap(src, w, h, true);
        }
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }
}
