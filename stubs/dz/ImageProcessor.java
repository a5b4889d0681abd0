// Stand-in for the photo SDK's image processor: turns the bitmap by the given degrees.
package dz;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class ImageProcessor {
    private ImageProcessor() {
    }

    public static Bitmap processBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
