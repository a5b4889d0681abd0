/*
 * Resizes bitmaps by a density-based factor held in static fields that initScale fills from the
 * screen density, and returns the input unchanged while the factor is still 1.
 */
package app.log;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapScaler {

    public static float widthScale = 1f;
    public static float heightScale = 1f;


    public static Bitmap scaleBitmap(Bitmap src) {
        if ((src != null) && (widthScale != 1f) && (src.getWidth() > 0)
                && (src.getHeight() > 0)) {
            // Each side is divided by widthScale and truncated, e.g. at 0.5 a 200x100 bitmap
            // becomes 400x200, and the true flag asks for filtered scaling.
            final float editScale = widthScale;
            int scaleWidth = (int) (src.getWidth() / editScale);
            int scaleHeight = (int) (src.getHeight() / editScale);
            Bitmap result = Bitmap.createScaledBitmap(src, scaleWidth, scaleHeight, true);
            return result;
        }

        return src;
    }


    public static void initScale(Context context) {
        if (context == null) return;
        // Example: at 640 dpi width gets 320/640 = 0.5 and height gets 480/640 = 0.75.
        if (widthScale == 1f) {
            widthScale = 320f / (float) context.getResources().getDisplayMetrics().densityDpi;
        }
        if (heightScale == 1f) {
            heightScale = 480f / (float) context.getResources().getDisplayMetrics().densityDpi;
        }
    }
}
