/*
 * Checks that ImageCompressor.compressImage scales a large photo down: a 1600x1200 PNG is encoded
 * in memory and passed in as bytes, the result is written to a temp file, and the bounds decoded
 * from that file must be 1080x720.
 */
package photo;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** A photo over 777,600 px comes out as a 1080x720 JPEG. */
@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {
    @Test
    public void largePhotoIsScaledTo1080x720() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // 1600x1200 is 1,920,000 px, above the 777,600 px limit (1080 times 720), so the scaling
        // path is taken.
        Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File out = File.createTempFile("photo", ".jpg");

        ImageCompressor.compressImage(RuntimeEnvironment.getApplication(), png.toByteArray(), 0, out);

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight are filled without allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), bounds);
        assertEquals(1080, bounds.outWidth);
        assertEquals(720, bounds.outHeight);
    }
}
