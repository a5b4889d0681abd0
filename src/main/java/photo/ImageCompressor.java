/*
 * Decodes image bytes into a bitmap and shrinks it to a fixed size when its area exceeds 1080 by
 * 720 pixels. It then passes the bitmap through ImageProcessor.processBitmap with the caller's int
 * and writes it to the given file as JPEG at quality 75. Errors are printed and swallowed, and the
 * same file is returned either way.
 */
package photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dz.ImageProcessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public static final int SIZE_LARGE = 1080;
    public static final int SIZE_SMALL = 720;

    public static File compressImage(Context context, byte[] bArr, int i, File file) {
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        Bitmap bitmap = null;
        try {
            // Opening the stream first creates or truncates the file, so a later failure, such as
            // decodeByteArray returning null for unreadable bytes, leaves an empty file that is
            // still returned.
            fileOutputStream = new FileOutputStream(file);
            bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Images above 1080x720 pixels are scaled down, keeping their orientation
            if ((width * height) > 777600) {
                // Both targets are fixed, so the aspect ratio is not kept: a 4000x3000 image
                // (12,000,000 pixels) becomes 1080x720.
                int targetWidth = SIZE_SMALL;
                int targetHeight = SIZE_LARGE;
                if (width >= height) {
                    targetWidth = SIZE_LARGE;
                    targetHeight = SIZE_SMALL;
                }
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
                // createScaledBitmap can return the source itself when the size already matches,
                // so the original is recycled only when a distinct bitmap came back.
                if (createScaledBitmap != null && createScaledBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = createScaledBitmap;
                }
            }
            bitmap = ImageProcessor.processBitmap(bitmap, i);
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e17) {
                    e17.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e172) {
                    e172.printStackTrace();
                }
            }
            // Whichever bitmap the variable holds at this point is recycled, unless it was already
            // recycled.
            if (!(bitmap == null || bitmap.isRecycled())) {
                try {
                    bitmap.recycle();
                } catch (Exception e17222) {
                    e17222.printStackTrace();
                }
            }
        }
        return file;
    }
}
