package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view at its natural (wrap-content) size into a bitmap, for markers made from views.
 */
public class ViewCapture {
    public static Bitmap toBitmap(View view) {
        if (view == null) {
            return null;
        }
        // UNSPECIFIED in both directions lets the view take its natural size, free of any parent
        // limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // createBitmap throws on a zero size, so an empty view gives null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // layout must follow measure, or draw paints at stale bounds.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
